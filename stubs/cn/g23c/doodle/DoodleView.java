package cn.g23c.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the doodle library's drawing surface: shows the picture fitted in the view, draws
 * finger strokes onto it in the paint's colour and size, and turns it by 90 degrees.
 */
public class DoodleView extends View {
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private float lastX;
    private float lastY;

    public DoodleView(Context context, Bitmap source, int color, float size) {
        super(context);
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void rotate(int degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        invalidate();
    }

    private void fit() {
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        toView.invert(toBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fit();
        canvas.drawBitmap(bitmap, toView, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        fit();
        toBitmap.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            new Canvas(bitmap).drawLine(lastX, lastY, point[0], point[1], paint);
            invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }
}
