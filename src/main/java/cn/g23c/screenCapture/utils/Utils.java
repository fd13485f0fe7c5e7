/*
 * Shows short toasts and checks for null or empty arrays and collections, treating both cases as
 * empty. The constructor stores the injected Context in a static field, so every Utils instance
 * shows its toasts through the Context given to the most recently constructed one.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.Collection;

import javax.inject.Inject;

public class Utils {

    private static Context context;

    @Inject
    public Utils(Context context) {
        Utils.context = context;
    }

    public void toast(CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmptyArray(Collection array) {
        return array == null || array.size() == 0;
    }

    public static <T> boolean isEmptyArray(T[] array) {
        return array == null || array.length == 0;
    }

}
