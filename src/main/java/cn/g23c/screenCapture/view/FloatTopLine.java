/*
 * Shows a floating overlay window that marks a screen capture range and that the user can drag and
 * stretch. The constructor chooses an overlay window type by API level, sizes the window from the
 * real display height, inflates R.layout.range and adds it at once, so a new instance is visible
 * right away. Two gesture detectors share the single mLayoutParams. One on the "move" child drags
 * the window, and one on the "bottom" child changes its height. Both apply changes with
 * updateViewLayout, and addView and remove hide and show the same view again.
 */
package cn.g23c.screenCapture.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.g23c.screenCapture.R;

/**
 * 截屏范围的悬浮窗口
 */
public class FloatTopLine {
    private final static String TAG = "FloatTopLine";
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams;
    private final View mFloatView;

    public FloatTopLine(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the system bars, so the height below is based on the full physical
        // screen height.
        mWindowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays. Below N this uses
        // TYPE_TOAST, and N up to O uses TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the window underneath. NOT_TOUCH_MODAL passes
        // touches outside this window to the windows behind it.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        //窗口位置
        mLayoutParams.x = 80;
        mLayoutParams.y = 160;
        //窗口大小
        mLayoutParams.width = 160;
        // Example: on a 2400 px tall display the height is 1940, so with y at 160 the bottom edge
        // sits at 2100.
        mLayoutParams.height = displayMetrics.heightPixels - 460;


        mFloatView = LayoutInflater.from(context).inflate(R.layout.range, null, false);
        View bottom = mFloatView.findViewById(R.id.bottom);
        GestureDetector bottomDetector = new GestureDetector(context, new BottomTouchListener());
        bottom.setOnTouchListener((v, event) -> bottomDetector.onTouchEvent(event));
        GestureDetector gestureDetector = new GestureDetector(context, new FloatGestureTouchListener());
        mFloatView.findViewById(R.id.move).setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // The view is already attached here, so calling addView before remove falls into its catch
        // branch.
        mWindowManager.addView(mFloatView, mLayoutParams);
    }

    public View getFloatView() {
        return mFloatView;
    }

    public void addView() {
        try {
            mWindowManager.addView(mFloatView, mLayoutParams);
        } catch (Exception e) {
            Log.e(TAG, "addView: " + "视图已经存在");
        }
    }

    public void remove() {
        try {
            mWindowManager.removeView(mFloatView);
        } catch (Exception e) {
            Log.e(TAG, "remove: " + "视图未添加");
        }
    }

    private class FloatGestureTouchListener implements GestureDetector.OnGestureListener {
        /**
         * These hold the finger's raw screen position and the window origin at touch-down.
         * onScroll measures from them instead of adding up distanceX and distanceY, so rounding
         * does not build up.
         */
        int lastX, lastY;
        int paramX, paramY;

        @Override
        public boolean onDown(MotionEvent event) {
            // Raw coordinates are needed because the window moves under the finger, and
            // view-relative coordinates would shift with it.
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            paramX = mLayoutParams.x;
            paramY = mLayoutParams.y;
            // Returning true from onDown keeps the detector tracking the gesture, and without it
            // onScroll would not be reported.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: down at raw (300,500) with the window at (80,160), then the finger at
            // (340,450) gives x 120 and y 110.
            int dx = (int) e2.getRawX() - lastX;
            int dy = (int) e2.getRawY() - lastY;
            mLayoutParams.x = paramX + dx;
            // A move that would take y above the top of the screen stops it at 0.
            if (paramY + dy >= 0) {
                mLayoutParams.y = paramY + dy;
            } else {
                mLayoutParams.y = 0;
            }
            mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    private class BottomTouchListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The height stretches so the bottom edge sits 80 px below the finger. Example: with y
            // at 160 and the finger at raw Y 1200, the height becomes 1120.
            mLayoutParams.height = (int) e2.getRawY() + 80 - mLayoutParams.y;
            mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
