/*
 * Image view whose picture the user drags up and down by scrolling the view's content. Each move
 * scrolls by the finger's change in y since the previous event. On release the content is pulled
 * back so that at least a 200 px band, measured against the drawable's intrinsic height, stays in
 * view.
 */
package cn.g23c.screenCapture.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class RollImage extends AppCompatImageView {

    private int mLastY = 0;
    private Drawable drawable;

    public RollImage(Context context) {
        super(context);
        init();
    }



    public RollImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RollImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (drawable == null) {
            // The drawable is fetched once and kept, so later touches reuse it and its intrinsic
            // height.
            drawable = getDrawable();
        }
        if (drawable == null) {
            return super.onTouchEvent(event);
        }

        int drawableHeight = drawable.getIntrinsicHeight();
        int action = event.getAction();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                int dy = y - mLastY;
                // A finger moving down gives a positive dy, so scrolling by -dy moves the content
                // with the finger.
                scrollBy(0, -dy);
                break;

            case MotionEvent.ACTION_UP:
                /*
                 * 手指抬起后，判断view是否超出ScrollView边界，如果超出则移动到边界
                 */
                int scrollY = getScrollY();
                // Example: with an intrinsic height of 3000, any scrollY above 2800 is set back to
                // 2800, leaving the image's last 200 px showing at the top.
                if (scrollY > (drawableHeight - 200)) {
                    //View的底超出了ScrollView底
                    scrollTo(0, drawableHeight - 200);
                }
                // Example: with a view height of 1000 and scrollY at -900, the sum is 100, which
                // is under 200, so scrollY becomes -800 and the image's top 200 px stay visible at
                // the bottom.
                if (scrollY < 0 && scrollY + getHeight() < 200) {
                    //内容向下移出过多，移回边界
                    scrollTo(0, 200 - getHeight());
                }
                break;
        }

        // This is also set on ACTION_DOWN, so the first move measures from the touch-down point.
        mLastY = y;
        return true;
    }
}
