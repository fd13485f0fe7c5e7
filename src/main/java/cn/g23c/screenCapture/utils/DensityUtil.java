/*
 * Converts the screen width to dp.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    /**
     * 屏幕宽度(dp)
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Truncates toward zero: 1080 px at density 2.75 gives 392.7, which is returned as 392.
        return (int) (metrics.widthPixels / metrics.density);
    }
}
