package cn.g23c.screenCapture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.compat.Compatibility;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import cn.g23c.screenCapture.db.AppDataBase;
import cn.g23c.screenCapture.utils.FileUtil;

import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helpers: waiting for the app's background work, reaching its database, and standing in
 * for the device's screen (a screen capture grant and the frames the screen shows).
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Lets the main looper run (and time pass) until the condition holds, or fails. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs database work off the main thread, as Room requires. */
    public static <T> T io(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The app's own database, from its Dagger component. */
    public static AppDataBase db() {
        Object component = ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        return ReflectionHelpers.callInstanceMethod(component, "getAppDataBase");
    }

    public static String screenshots() {
        return RuntimeEnvironment.getApplication().getFilesDir() + "/" + FileUtil.SCREENCAPTURE_PATH;
    }

    /**
     * The consent result a device gives: an Intent carrying a projection. Android only asks apps
     * targeting 34+ to register a projection callback, which Robolectric does not gate by target.
     */
    public static Intent screenCaptureGrant() {
        long requiresCallback = ReflectionHelpers.getStaticField(MediaProjection.class, "MEDIA_PROJECTION_REQUIRES_CALLBACK");
        Compatibility.setBehaviorChangeDelegate(new Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                return changeId != requiresCallback;
            }
        });
        IInterface projection = (IInterface) Proxy.newProxyInstance(TestSupport.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null);
        Binder binder = new Binder();
        binder.attachInterface(projection, IMediaProjection.class.getName());
        return new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
    }

    /** What the screen shows next: one frame of a colour, with a band of another from y0 to y1. */
    public static void showOnScreen(Object floatWindowsService, int color, int band, int y0, int y1) {
        ImageReader reader = ReflectionHelpers.getField(floatWindowsService, "mImageReader");
        Canvas canvas = reader.getSurface().lockHardwareCanvas();
        canvas.drawColor(color);
        canvas.clipRect(0, y0, canvas.getWidth(), y1);
        canvas.drawColor(band);
        reader.getSurface().unlockCanvasAndPost(canvas);
    }
}
