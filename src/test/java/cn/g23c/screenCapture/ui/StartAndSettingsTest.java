/*
 * Robolectric tests that start the app and change its capture settings through the real views. The
 * start test goes through SActivity's permission request to the MainActivity it launches. Each
 * settings test begins with openMain. It then drives the views and checks what they show, the
 * DataStore file written, and what a second MainActivity reads back.
 */
package cn.g23c.screenCapture.ui;

import static cn.g23c.screenCapture.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.g23c.screenCapture.DaggerSCApplication_HiltComponents_ApplicationC;
import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.SCApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1 (start) and job 2 (capture settings in FirstFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSettingsTest {

    /**
     * Builds a MainActivity through setup() and waits until the longest label has text and a
     * direction is checked (-1 is RadioGroup's value for none), that is, until the stored settings
     * have reached the views.
     */
    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView longest = main.findViewById(R.id.longest);
        RadioGroup direction = main.findViewById(R.id.bg_direction);
        waitUntil(() -> longest.getText().length() > 0 && direction.getCheckedRadioButtonId() != -1);
        // A user looks before touching: meanwhile the screen's own first writes (the direction it
        // shows, automatic off) come back from the store.
        long looked = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > looked);
        return main;
    }

    @Test
    public void launcherAsksForItsPermissionsThenOpensMainActivityWithFirstFragment() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SCApplication);
        // Hilt makes the application a GeneratedComponentManager, so this checks that its
        // component is the Dagger class generated for SCApplication.
        assertTrue(((GeneratedComponentManager<?>) app).generatedComponent() instanceof DaggerSCApplication_HiltComponents_ApplicationC);

        SActivity splash = Robolectric.buildActivity(SActivity.class).setup().get();
        // Robolectric's shadow records the last requestPermissions call, and its request code and
        // permissions are reused below to answer it.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // On Android, requestPermissions starts the system request activity with this action.
        // Reading it takes it off the shadow's queue of started activities, so the read below sees
        // only what the splash starts after the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Answers the request directly with one grant, as the dialog would.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(content instanceof FirstFragment);
        // Non-null fields on both the fragment and the activity show that injection ran for each.
        assertNotNull(((FirstFragment) content).spHelper);
        assertNotNull(main.fileDao);
        assertNotNull(main.utils);
    }

    @Test
    public void settingsAreSavedInTheSettingsFileAndShownWhenTheScreenOpensAgain() {
        MainActivity main = openMain();
        SeekBar longest = main.findViewById(R.id.sb_longest);
        // The label shows the seek bar's progress plus one, so progress 0 reads "1" and progress 4
        // reads "5" below. By default the height limit and automatic are off and bottom-up is
        // checked.
        assertEquals("1", ((TextView) main.findViewById(R.id.longest)).getText().toString());
        assertEquals(0, longest.getProgress());
        assertFalse(((CheckBox) main.findViewById(R.id.cb_height)).isChecked());
        assertFalse(((CheckBox) main.findViewById(R.id.cb_automatic)).isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_bottom_up)).isChecked());

        // The direction first: the screen writes back the direction it shows on every change of
        // the store, so a change still on its way back would undo a quicker choice.
        main.findViewById(R.id.rb_top_down).performClick();
        // Calls the listener as a drag would, with fromUser true, instead of moving the bar.
        shadowOf(longest).getOnSeekBarChangeListener().onProgressChanged(longest, 4, true);
        main.findViewById(R.id.cb_height).performClick();
        // Waits rather than asserts, since the label may change later. "5" is progress 4 plus one.
        waitUntil(() -> "5".equals(((TextView) main.findViewById(R.id.longest)).getText().toString()));
        // DataStore keeps a preferences store in the files directory under datastore/, named with
        // the .preferences_pb suffix, so the store here is named settings.
        assertTrue(new File(main.getFilesDir(), "datastore/settings.preferences_pb").exists());

        // A second activity in the same application reads the same file, so the values below come
        // from the store and not from the first activity's views.
        MainActivity again = openMain();
        waitUntil(() -> ((SeekBar) again.findViewById(R.id.sb_longest)).getProgress() == 4
                && ((CheckBox) again.findViewById(R.id.cb_height)).isChecked()
                && ((RadioButton) again.findViewById(R.id.rb_top_down)).isChecked());
        assertEquals("5", ((TextView) again.findViewById(R.id.longest)).getText().toString());
    }

    @Test
    public void automaticOpensAccessibilitySettingsAndKeepsTheHeightLimitOn() {
        MainActivity main = openMain();
        CheckBox height = main.findViewById(R.id.cb_height);
        CheckBox automatic = main.findViewById(R.id.cb_automatic);
        // Turning automatic on is expected to check the height limit as well and to open the
        // accessibility settings.
        automatic.performClick();
        waitUntil(() -> automatic.isChecked() && height.isChecked());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // While automatic is on, a click on the height limit leaves it checked and shows the
        // auto_capture text as a toast.
        height.performClick();
        assertTrue(height.isChecked());
        assertEquals(main.getString(R.string.auto_capture), ShadowToast.getTextOfLatestToast());
    }
}
