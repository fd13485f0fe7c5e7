/*
 * Drives FloatWindowsService through its floating bar the way a user would, with TestSupport
 * supplying the capture grant and the frames the screen shows. The helpers read the service's
 * private fields by reflection (index, longImageEntity, mFloatView, topView, maxIndex), so
 * renaming those fields breaks these tests. Each capture waits for index to rise by one, because
 * the frame is stored off the main thread. The qualifiers fix a 360×640 dp xhdpi screen, which
 * keeps the range view and swipe lengths the same from run to run.
 */
package cn.g23c.screenCapture.servers;

import static cn.g23c.screenCapture.TestSupport.db;
import static cn.g23c.screenCapture.TestSupport.io;
import static cn.g23c.screenCapture.TestSupport.screenCaptureGrant;
import static cn.g23c.screenCapture.TestSupport.showOnScreen;
import static cn.g23c.screenCapture.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.display.DisplayManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;
import cn.g23c.screenCapture.ui.HistoryActivity;
import cn.g23c.screenCapture.ui.MainActivity;
import cn.g23c.screenCapture.utils.SpHelper;

import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 3 to 7: the capture session that FloatWindowsService runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CaptureSessionTest {
    /**
     * Kept so a test can destroy the service after it stops itself; Robolectric does not call
     * onDestroy on stopSelf.
     */
    private ServiceController<FloatWindowsService> controller;
    private FloatWindowsService service;

    /**
     * Takes the preference helper from the app's generated component, so settings saved here go to
     * the component's helper rather than a separate instance.
     */
    private SpHelper spHelper() {
        Object component = ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        return ReflectionHelpers.callInstanceMethod(component, "getSpHelper");
    }

    private void startService() {
        // The grant is a static value set before the service is built; startCommand(0, 1) then
        // delivers a start with flags 0 and start id 1.
        FloatWindowsService.setResultData(screenCaptureGrant());
        controller = Robolectric.buildService(FloatWindowsService.class).create().startCommand(0, 1);
        service = controller.get();
    }

    private View bar(int id) {
        View floatView = ReflectionHelpers.getField(service, "mFloatView");
        // Id 0 stands for the whole floating bar rather than one of its children, so tests can
        // check whether the bar itself is shown.
        return id == 0 ? floatView : floatView.findViewById(id);
    }

    /** A press on the floating bar, a second after the last one (quicker repeats are ignored). */
    private void click(int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bar(id).performClick();
    }

    private int index() {
        return ReflectionHelpers.getField(service, "index");
    }

    private void capture(int color) {
        int before = index();
        // A band colour equal to the background and an empty band from 0 to 0 gives one uniform
        // frame. It is posted before the press so the capture has a frame to read.
        showOnScreen(service, color, color, 0, 0);
        click(R.id.capture);
        // Waiting on the counter keeps the test's next step from racing the background save of
        // this frame.
        waitUntil(() -> index() == before + 1);
    }

    private LongImageEntity longImage() {
        return ReflectionHelpers.getField(service, "longImageEntity");
    }

    /**
     * Overlay permission is off, so the fab first opens the overlay settings screen.
     */
    @Test
    public void fabAsksOverlayThenConsentThenStartsTheService() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The result is cancelled, yet consent is asked next, because permission is now on. The
        // activity therefore goes by the current overlay state, not by the result code.
        shadow.receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
        assertNotNull(consent);
        shadow.receiveResult(consent.intent, Activity.RESULT_OK, screenCaptureGrant());
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(FloatWindowsService.class.getName(), started.getComponent().getClassName());

        // With the height limit on, the started service also attaches the range view (topView),
        // which is waited for at the end because it attaches later than the bar.
        spHelper().saveHeight(true);
        service = Robolectric.buildService(FloatWindowsService.class, started).create().startCommand(0, 1).get();
        // The service runs in the foreground with notification id 110, and tapping that
        // notification opens MainActivity.
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        Intent opens = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(bar(R.id.capture).isAttachedToWindow());
        View range = ReflectionHelpers.getField(service, "topView");
        waitUntil(range::isAttachedToWindow);
    }

    @Test
    public void eachCaptureStoresItsFrameRowsAndMergedStepUpToTheLongestCount() {
        startService();
        // Save stays hidden until something has been captured.
        assertEquals(View.GONE, bar(R.id.save).getVisibility());
        capture(Color.GREEN);

        LongImageEntity longImage = longImage();
        List<OriginalEntity> frames = io(() -> db().originalDao().getDataByParentIdTB(longImage.getId()));
        List<StepEntity> steps = io(() -> db().stepDao().getDataByParentIdTB(longImage.getId()));
        assertNotNull(io(() -> db().longImageDao().getDataById(longImage.getId())));
        assertEquals(1, frames.size());
        assertEquals(1, steps.size());
        Bitmap frame = BitmapFactory.decodeFile(frames.get(0).getPath());
        // The stored frame is the green screen that was posted, read back at pixel (10, 10).
        assertEquals(Color.GREEN, frame.getPixel(10, 10));
        assertTrue(new File(steps.get(0).getPath()).exists());
        ImageView preview = ((View) ReflectionHelpers.getField(service, "screenshotLayout")).findViewById(R.id.global_screenshot);
        // The preview thumbnail is set asynchronously, so the test waits until a bitmap drawable
        // is in place.
        waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, bar(R.id.save).getVisibility());
        assertEquals(View.VISIBLE, bar(0).getVisibility());

        // Under the default settings one capture already reaches the limit: the second press only
        // shows the limit toast and index stays 1.
        click(R.id.capture);
        assertEquals("超出最大拼接次数", ShadowToast.getTextOfLatestToast());
        assertEquals(1, index());
    }

    @Test
    public void automaticCaptureSwipesTheRangeHeightUntilTheLongestCount() {
        // RollService is the accessibility service that performs swipes. onServiceConnected is
        // called by reflection because Robolectric does not connect it on setup.
        RollService roll = Robolectric.setupService(RollService.class);
        ReflectionHelpers.callInstanceMethod(roll, "onServiceConnected");
        ShadowAccessibilityService gestures = (ShadowAccessibilityService) shadowOf(roll);
        gestures.setCanDispatchGestures(true);
        spHelper().saveAutomatic(true);
        spHelper().saveHeight(true);
        spHelper().saveLongestValue(3);
        startService();
        // The service reads its settings asynchronously, so the test waits until it holds
        // automatic mode, the height limit and a maximum of 3.
        waitUntil(() -> (int) ReflectionHelpers.getField(service, "maxIndex") == 3
                && (boolean) ReflectionHelpers.getField(service, "isAutomatic")
                && (boolean) ReflectionHelpers.getField(service, "isLimitHeight"));

        capture(Color.MAGENTA);
        waitUntil(() -> gestures.getGesturesDispatched().size() == 1);
        View range = ReflectionHelpers.getField(service, "topView");
        GestureDescription swipe = gestures.getGesturesDispatched().get(0).description();
        float[] points = swipe.getStroke(0).getPath().approximate(1f);
        // approximate(1f) returns triples of (fraction, x, y), so points[2] is the first y and the
        // last element is the last y. For example, a stroke from y 900 to y 400 over a 500 px
        // range gives 900 − 400 = 500, so each swipe scrolls exactly one range height. The bar is
        // hidden while the swipe runs.
        assertEquals(range.getHeight(), points[2] - points[points.length - 1], 0.5f);
        assertEquals(View.GONE, bar(0).getVisibility());

        // The next frame is posted before the swipe is reported complete, because completion
        // triggers the next capture.
        showOnScreen(service, Color.GREEN, Color.GREEN, 0, 0);
        gestures.getGesturesDispatched().get(0).callback().onCompleted(swipe);
        // Completing the first swipe stores capture 2 and dispatches a second swipe.
        waitUntil(() -> index() == 2 && gestures.getGesturesDispatched().size() == 2);
        // Cancelling the second swipe ends the automatic run short of the maximum of 3 and brings
        // the bar back. Two steps are left stored.
        gestures.getGesturesDispatched().get(1).callback().onCancelled(swipe);
        assertEquals(View.VISIBLE, bar(0).getVisibility());
        // the screen and the one display the last capture mirrored into
        assertEquals(2, service.getSystemService(DisplayManager.class).getDisplays().length);
        assertEquals(2, io(() -> db().stepDao().getDataByParentIdTB(longImage().getId())).size());
        RollService.stop();
    }

    @Test
    public void captureWithoutAGrantOpensTheLauncherAndBringsTheBarBack() {
        startService();
        // The grant is cleared after start, so pressing capture takes the no-grant path: the
        // launcher opens and the bar reappears.
        FloatWindowsService.setResultData(null);
        click(R.id.capture);
        waitUntil(() -> bar(0).getVisibility() == View.VISIBLE);
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void saveTurnsTheLastStepIntoTheLongImageAndOpensHistory() {
        startService();
        click(R.id.save);
        // Saving with nothing captured shows the file-creation-failure toast and does not stop the
        // service.
        assertEquals("文件创建失败", ShadowToast.getTextOfLatestToast());

        capture(Color.GREEN);
        LongImageEntity longImage = longImage();
        click(R.id.save);
        // Saving stops the service on a background path, so the test waits for stopSelf. It then
        // destroys the service itself, because Robolectric does not run onDestroy on stopSelf.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        controller.destroy();

        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        LongImageEntity saved = io(() -> db().longImageDao().getDataById(longImage.getId()));
        // The last step is written to the screenshots directory under the image's name, and the
        // row's path is updated to that file.
        assertEquals(cn.g23c.screenCapture.TestSupport.screenshots() + longImage.getName(), saved.getPath());
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(saved.getPath()).getPixel(5, 5));
        // Saving keeps the frame rows of the image.
        assertEquals(1, io(() -> db().originalDao().getDataByParentIdTB(longImage.getId())).size());
    }

    @Test
    public void resetAndCloseDeleteTheUnsavedImageWithItsFramesAndSteps() {
        startService();
        capture(Color.GREEN);
        LongImageEntity first = longImage();
        String frame = io(() -> db().originalDao().getDataByParentIdTB(first.getId())).get(0).getPath();
        // Reset deletes the unsaved image's row, steps, frame rows and frame files, hides save and
        // sets index back to 0. The deletes are asynchronous, hence the wait.
        click(R.id.reset);
        waitUntil(() -> io(() -> db().longImageDao().getDataById(first.getId())) == null
                && io(() -> db().stepDao().getDataByParentIdTB(first.getId())).isEmpty());
        assertTrue(io(() -> db().originalDao().getDataByParentIdTB(first.getId())).isEmpty());
        assertFalse(new File(frame).exists());
        assertEquals(View.GONE, bar(R.id.save).getVisibility());
        assertEquals(0, index());

        capture(Color.GREEN);
        LongImageEntity second = longImage();
        View floatView = bar(0);
        click(R.id.close);
        // Close stops the service during the click itself; no wait is needed before the check.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // Destroying the service removes the bar from the window.
        assertFalse(floatView.isAttachedToWindow());
        // Closing deletes the unsaved second image and its steps, also asynchronously.
        waitUntil(() -> io(() -> db().longImageDao().getDataById(second.getId())) == null
                && io(() -> db().stepDao().getDataByParentIdTB(second.getId())).isEmpty());
        assertNull(io(() -> db().longImageDao().getDataById(second.getId())));
    }
}
