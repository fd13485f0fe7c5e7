/*
 * Accessibility service that handles no events. Its static mService lets other code check whether
 * it is bound and end it with stop.
 */
package cn.g23c.screenCapture.servers;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

/**
 * 自动滚动的无障碍服务. mService is the connected service, or null while it is off.
 */
public class RollService extends AccessibilityService {
    public static RollService mService;

    public static boolean isStart() {
        return mService != null;
    }

    public static void stop() {
        // disableSelf needs API 24. Below that the service stays bound and only the field is
        // cleared.
        if (mService != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mService.disableSelf();
        }
        mService = null;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Set only once the system has bound the service, so isStart stays false until then.
        mService = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that isStart turns false once the system tears the service down.
        mService = null;
    }
}
