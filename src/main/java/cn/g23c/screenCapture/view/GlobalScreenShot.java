/*
 * Holds one overlay window built from a single inflated layout and reused across calls. The
 * constructor only prepares the window parameters and the view. addView and remove attach and
 * detach the window, while takeScreenshot and reset change only the image inside it, whether it is
 * attached or not.
 */
package cn.g23c.screenCapture.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.g23c.screenCapture.databinding.GlobalScreenshotBinding;

/**
 * 拼接结果的预览悬浮窗口
 */
public class GlobalScreenShot {
    private static final String TAG = "GlobalScreenShot";
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
    private final GlobalScreenshotBinding binding;

    public GlobalScreenShot(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, apps may only use TYPE_APPLICATION_OVERLAY for overlays. Below API 24
            // TYPE_TOAST is used, and API 24 and 25 use TYPE_PHONE.
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // The window never takes focus or key input, and touches outside it pass through to the
        // windows behind.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Anchored to the top right corner and sized to its content.
        mLayoutParams.gravity = Gravity.END | Gravity.TOP;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        binding = GlobalScreenshotBinding.inflate(LayoutInflater.from(context));
    }

    public View getScreenshotLayout() {
        return binding.getRoot();
    }

    public void addView() {
        try {
            // Adding a view that is already attached throws. The catch turns a second call into a
            // logged no-op, and any other failure is only logged as well.
            mWindowManager.addView(binding.getRoot(), mLayoutParams);
        } catch (Exception e) {
            Log.e(TAG, "addView: 视图已经存在");
        }
    }

    /**
     * Shows the latest merged image, then runs finisher when one is given.
     */
    public void takeScreenshot(Bitmap bitmap, Runnable finisher) {
        binding.globalScreenshot.setImageBitmap(bitmap);
        // finisher runs right after the image is set, on the calling thread.
        if (finisher != null) {
            finisher.run();
        }
    }

    public void reset() {
        // Drops the image but leaves the window attached.
        binding.globalScreenshot.setImageDrawable(null);
    }

    public void remove() {
        try {
            // Removing a view that is not attached throws. The catch turns an extra call into a
            // logged no-op.
            mWindowManager.removeView(binding.getRoot());
        } catch (Exception e) {
            Log.e(TAG, "remove: 视图未添加");
        }
    }
}
