/*
 * Custom view that draws a short, thick horizontal line at its top padding with an icon just below
 * it. init reads the line color and width from the TopView styleable attributes, loads
 * R.drawable.ic_just and sets up an anti-aliased paint. The stroke width is fixed at 16 px. onDraw
 * places the line end and the icon box at fixed pixel positions, so they do not scale with the
 * view's size.
 */
package cn.g23c.screenCapture.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import cn.g23c.screenCapture.R;

public class TopView extends View {
    private int mLineColor = Color.RED;
    private float mLineWidth = 0;
    private Drawable mIconDrawable;

    private TextPaint linePaint;

    public TopView(Context context) {
        super(context);
        init(null, 0);
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TopView, defStyle, 0);

        // Stays red when the layout sets no lineColor.
        mLineColor = a.getColor(
                R.styleable.TopView_lineColor,
                mLineColor);
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        mLineWidth = a.getDimension(
                R.styleable.TopView_lineWidth,
                mLineWidth);

        // The drawable may come back null, which is why onDraw checks it before drawing.
        mIconDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_just, null);


        // The TypedArray must not be read after recycle, so every attribute is read before this
        // call.
        a.recycle();

        // Set up a default TextPaint object
        linePaint = new TextPaint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    private void invalidateTextPaintAndMeasurements() {
        linePaint.setColor(mLineColor);
        // The 16 px stroke is centred on the line's y, so 8 px of it fall above paddingTop.
        linePaint.setStrokeWidth(16);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        // The end x is the absolute value 80, not an offset from paddingLeft. With no padding the
        // line is 80 px long.
        canvas.drawLine(paddingLeft, paddingTop, 80, paddingTop, linePaint);
        if (mIconDrawable != null) {
            // The icon gets a 56 by 56 px box whose top is 16 px below the line's y, which is 8 px
            // below the stroke's lower edge. Example: with paddingTop 0 the box spans y 16 to 72.
            mIconDrawable.setBounds(paddingLeft, paddingTop + 16, paddingLeft + 56, paddingTop + 72);
            mIconDrawable.draw(canvas);
        }
    }
}
