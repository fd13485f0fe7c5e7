/*
 * Follows MainActivity's toolbar actions to HistoryActivity and HelpActivity, and then the help
 * screen's video link into VideoActivity. Each hop is checked by the component of the next started
 * Intent. Each next screen is built from that same Intent, so any extras it carries reach the new
 * activity.
 */
package cn.g23c.screenCapture.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import cn.g23c.screenCapture.R;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13: MainActivity's bar opens the history and the help, whose video link plays the bundled
 * clip.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpOpensFromMainActivityAndItsVideoLinkPlaysTheBundledClip() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the started Intent without launching anything, so both actions can
        // be clicked on the same MainActivity.
        main.findViewById(R.id.action_history).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.action_help).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        helpActivity.findViewById(R.id.tv_video).performClick();
        Intent video = shadowOf(helpActivity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());

        VideoActivity videoActivity = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        VideoView view = videoActivity.findViewById(R.id.video_view);
        // The VideoView was given an android.resource URI made of the package name and the raw
        // clip's resource id, and it was started.
        assertEquals("android.resource://cn.g23c.screenCapture/" + R.raw.bfwg, shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
        // Reading one byte shows the raw clip is bundled and not empty.
        try (InputStream clip = videoActivity.getResources().openRawResource(R.raw.bfwg)) {
            assertTrue(clip.read() >= 0);
        }
    }
}
