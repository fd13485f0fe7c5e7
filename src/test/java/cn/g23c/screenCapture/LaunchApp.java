/*
 * Boots the app as a user would under Robolectric with native graphics, then saves a picture of
 * the result. The launcher screen is set up first. The Intent it fires is replayed into a
 * MainActivity by hand. The main looper is pumped for about two seconds so background loading can
 * settle, and the decor view is then drawn into a bitmap and written out as a PNG.
 */
package cn.g23c.screenCapture;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.g23c.screenCapture.ui.MainActivity;
import cn.g23c.screenCapture.ui.SActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the launcher SActivity in Robolectric, follows it to
 * MainActivity and writes what the screen shows to target/main-activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // Granted before any activity is built, so permission checks made during setup already see
        // it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SActivity splash = Robolectric.buildActivity(SActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Twenty rounds of a 100 ms real sleep followed by a looper idle give background threads
        // time to post their results and let those posts run on the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + next.getComponent().getClassName() + "; wrote target/main-activity.png");
    }
}
