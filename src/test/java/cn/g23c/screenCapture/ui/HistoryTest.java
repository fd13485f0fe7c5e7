/*
 * Seeds saved long images directly instead of running a capture. saved() writes a grey long-image
 * PNG plus one single-colour frame PNG per colour into the app's screenshots directory and inserts
 * the matching rows. HistoryActivity, DoodleActivity and JustActivity are then driven through list
 * rows, dialogs and menu items. openHistory waits for the RecyclerView to reach the expected row
 * count, because the list loads off the main thread.
 */
package cn.g23c.screenCapture.ui;

import static cn.g23c.screenCapture.TestSupport.db;
import static cn.g23c.screenCapture.TestSupport.io;
import static cn.g23c.screenCapture.TestSupport.screenshots;
import static cn.g23c.screenCapture.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.g23c.doodle.DoodleView;
import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.servers.FloatWindowsService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 8 to 12: the history list and what its rows do.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {
    /**
     * Every seeded frame is 300 px tall, so a splice of three frames is 900 px tall.
     */
    private static final int FRAME_HEIGHT = 300;

    private static void writePng(String path, int color, int height) {
        // Seeded images are 80 px wide; the edit test depends on this width surviving a rotation.
        Bitmap bitmap = Bitmap.createBitmap(80, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A saved long image of the guest, as a capture session leaves it: its file and its frames. */
    private static LongImageEntity saved(String date, boolean bottomUp, int... frameColors) {
        // The flag chooses the splice direction. With true each next frame goes below; with false
        // each goes above, as the two splice tests show.
        LongImageEntity entity = new LongImageEntity(date + ".png", date, bottomUp);
        new File(screenshots()).mkdirs();
        entity.setPath(screenshots() + entity.getName());
        // The long-image file starts grey and as tall as all frames stacked, so a re-spliced
        // result can be told apart from the seeded file.
        writePng(entity.getPath(), Color.GRAY, FRAME_HEIGHT * frameColors.length);
        io(() -> {
            db().longImageDao().insert(entity);
            // Frames are inserted from the last index down, so any screen that shows them in order
            // must sort by index itself.
            for (int i = frameColors.length - 1; i >= 0; i--) {
                String path = screenshots() + date + "_" + i + ".png";
                writePng(path, frameColors[i], FRAME_HEIGHT);
                db().originalDao().insertTB(new OriginalEntity(entity.getId(), path, date + "_" + i + ".png", i));
            }
            return null;
        });
        return entity;
    }

    private static HistoryActivity openHistory(int rows) {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == rows);
        return history;
    }

    private static View row(Activity history, int position, int id) {
        // getChildAt counts attached children in display order, which matches adapter positions
        // while all rows fit on screen.
        return ((RecyclerView) history.findViewById(R.id.list)).getChildAt(position).findViewById(id);
    }

    @Test
    public void historyPagesTheGuestsSavedImagesNewestFirstAndItsEmptyViewStartsACapture() {
        // An empty history shows the no-data view once loading ends.
        HistoryActivity empty = openHistory(0);
        waitUntil(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // With overlay permission on, the empty view's click goes straight to the capture consent
        // request.
        ShadowSettings.setCanDrawOverlays(true);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        history.findViewById(R.id.tv_no_data).performClick();
        ShadowActivity.IntentForResult consent = shadowOf(history).getNextStartedActivityForResult();
        assertNotNull(consent);
        HistoryFragment fragment = (HistoryFragment) history.getSupportFragmentManager().findFragmentById(R.id.container);
        // The result is handed to the fragment directly, since Robolectric does not answer the
        // request; an OK result starts the capture service.
        fragment.onActivityResult(HistoryFragment.REQUEST_MEDIA_PROJECTION, Activity.RESULT_OK, new Intent());
        assertEquals(FloatWindowsService.class.getName(), shadowOf(history).getNextStartedService().getComponent().getClassName());

        saved("2026-01-02 10:00:00", true, Color.RED);
        saved("2026-03-04 10:00:00", true, Color.BLUE);
        LongImageEntity other = new LongImageEntity("x.png", "2026-05-05 10:00:00", true);
        // An image under another account must not be listed, so only the two seeded images appear,
        // newest date first.
        other.setAccountId("someone");
        other.setPath(screenshots() + "x.png");
        io(() -> {
            db().longImageDao().insert(other);
            return null;
        });
        HistoryActivity list = openHistory(2);
        assertEquals("2026-03-04 10:00:00", ((TextView) row(list, 0, R.id.date)).getText().toString());
        assertEquals("2026-01-02 10:00:00", ((TextView) row(list, 1, R.id.date)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.no_data).getVisibility());

        // Back from history opens MainActivity and finishes the history screen.
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aRowShowingAnUnsavedImageShowsTheThumbnailOfTheSavedOneBoundNext() {
        saved("2026-01-02 10:00:00", true, Color.RED);
        LongImageEntity unsaved = new LongImageEntity("u.png", "2026-03-04 10:00:00", true);
        io(() -> {
            db().longImageDao().insert(unsaved);
            return null;
        });
        // Newest first puts the unsaved image, which has no file path, at position 0 and the saved
        // one at position 1.
        RecyclerView list = openHistory(2).findViewById(R.id.list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, R.layout.item_history);
        // Binding the unsaved row and then the saved row into one holder mimics recycling; the
        // thumbnail must be visible again after the second bind.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowItsFramesAndFiles() {
        LongImageEntity image = saved("2026-01-02 10:00:00", true, Color.RED, Color.BLUE);
        HistoryActivity history = openHistory(1);
        row(history, 0, R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Delete first shows a confirmation dialog with the tips message; nothing is removed until
        // the positive button is pressed.
        assertEquals(history.getString(R.string.screen_capture_tips), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ((RecyclerView) history.findViewById(R.id.list)).getChildCount() == 0);
        assertTrue(io(() -> db().originalDao().getDataByParentIdTB(image.getId())).isEmpty());
        assertFalse(new File(image.getPath()).exists());
        // Confirming removes the row, the frame rows, the long-image file and each frame file,
        // including the frame with index 1.
        assertFalse(new File(screenshots() + "2026-01-02 10:00:00_1.png").exists());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProviderAndToastsWhenItIsMissing() {
        LongImageEntity image = saved("2026-01-02 10:00:00", true, Color.RED);
        HistoryActivity history = openHistory(1);
        row(history, 0, R.id.share).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share opens a chooser wrapping an ACTION_SEND with a content URI from the app's
        // FileProvider authority, typed image/png.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("image/png", send.getType());
        assertEquals("cn.g23c.screenCapture.fileProvider", uri.getAuthority());

        new File(image.getPath()).delete();
        // The clock is moved past the click debounce so the second share press counts; with the
        // file gone, it only toasts that the file is missing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row(history, 0, R.id.share).performClick();
        assertEquals("分享文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editDrawsRotatesAndSavesOverTheImageAndBackLeavesItAsItWas() throws IOException {
        LongImageEntity image = saved("2026-01-02 10:00:00", true, Color.WHITE);
        // The seeded file is overwritten with an 80×200 white image so the pixel checks after
        // rotation are simple to predict.
        writePng(image.getPath(), Color.WHITE, 200);
        HistoryActivity history = openHistory(1);
        row(history, 0, R.id.edit).performClick();
        Intent edit = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(DoodleActivity.class.getName(), edit.getComponent().getClassName());

        DoodleActivity back = Robolectric.buildActivity(DoodleActivity.class, edit).setup().get();
        byte[] before = Files.readAllBytes(new File(image.getPath()).toPath());
        back.findViewById(R.id.doodle_btn_back).performClick();
        assertTrue(back.isFinishing());
        // Leaving with the back button must not touch the file, so its bytes must match byte for
        // byte.
        assertArrayEquals(before, Files.readAllBytes(new File(image.getPath()).toPath()));

        DoodleActivity doodle = Robolectric.buildActivity(DoodleActivity.class, edit).setup().get();
        // The drawing surface is located by layout position: the second child of the back button's
        // grandparent.
        DoodleView surface = (DoodleView) ((ViewGroup) doodle.findViewById(R.id.doodle_btn_back).getParent().getParent()).getChildAt(1);
        long now = SystemClock.uptimeMillis();
        float x = surface.getWidth() / 2f;
        // One stroke runs straight down the middle column from top to bottom, drawing a vertical
        // line at x = 40.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, surface.getHeight() / 2f, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, surface.getHeight(), 0));
        doodle.findViewById(R.id.doodle_btn_hide_panel).performClick();
        assertEquals(View.GONE, doodle.findViewById(R.id.doodle_btn_rotate).getVisibility());
        // The clock moves a second between the two panel clicks so the second one is not dropped
        // as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        doodle.findViewById(R.id.doodle_btn_hide_panel).performClick();
        assertEquals(View.VISIBLE, doodle.findViewById(R.id.doodle_btn_rotate).getVisibility());
        doodle.findViewById(R.id.doodle_btn_rotate).performClick();
        doodle.findViewById(R.id.doodle_btn_finish).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());
        Bitmap result = BitmapFactory.decodeFile(image.getPath());
        assertEquals(200, result.getWidth());
        assertEquals(80, result.getHeight());
        // Rotated once, the 80×200 image becomes 200×80 and the vertical line at x = 40 becomes a
        // horizontal line at y = 40. That makes (100, 40) the default red pen and (100, 5) the
        // white background.
        assertEquals(Color.RED, result.getPixel(100, 40));
        assertEquals(Color.WHITE, result.getPixel(100, 5));
    }

    private ActivityController<JustActivity> openSplice(LongImageEntity image) {
        ActivityController<JustActivity> just = Robolectric.buildActivity(JustActivity.class,
                new Intent().putExtra("data", image)).setup();
        // The second image view gets a drawable once the frames have loaded, which is when the
        // splice menu can be used.
        waitUntil(() -> ((android.widget.ImageView) just.get().findViewById(R.id.image_2)).getDrawable() != null);
        return just;
    }

    @Test
    public void spliceJoinsTheFramesInOrderAndSavesTheResult() {
        LongImageEntity image = saved("2026-01-02 10:00:00", true, Color.RED, Color.GREEN, Color.BLUE);
        HistoryActivity history = openHistory(1);
        row(history, 0, R.id.check).performClick();
        Intent check = shadowOf(history).getNextStartedActivity();
        assertEquals(JustActivity.class.getName(), check.getComponent().getClassName());

        // The row passes the entity as a Serializable extra, and the splice screen is built from
        // exactly what the row sent.
        JustActivity just = openSplice((LongImageEntity) check.getSerializableExtra("data")).get();
        shadowOf(just).clickMenuItem(R.id.action_save);
        // Saving before any splice only toasts; the file is not written.
        assertEquals(just.getString(R.string.Not_splicing), ShadowToast.getTextOfLatestToast());
        shadowOf(just).clickMenuItem(R.id.action_splicing);
        // Each splicing press joins one more frame, so the second press completes three frames. A
        // third press shows a different already-done message.
        shadowOf(just).clickMenuItem(R.id.action_splicing);
        assertEquals(just.getString(R.string.splicing_completed), ShadowToast.getTextOfLatestToast());
        shadowOf(just).clickMenuItem(R.id.action_splicing);
        assertEquals(just.getString(R.string.Splicing_completed), ShadowToast.getTextOfLatestToast());

        shadowOf(just).clickMenuItem(R.id.action_save);
        waitUntil(() -> just.getString(R.string.str_save_ok).equals(ShadowToast.getTextOfLatestToast()));
        Bitmap result = BitmapFactory.decodeFile(image.getPath());
        // For the saved result, frames stack top to bottom: red at y 5, green at y 305 and blue at
        // y 895, 900 px in total. The screen then finishes.
        assertEquals(3 * FRAME_HEIGHT, result.getHeight());
        assertEquals(Color.RED, result.getPixel(5, 5));
        assertEquals(Color.GREEN, result.getPixel(5, FRAME_HEIGHT + 5));
        assertEquals(Color.BLUE, result.getPixel(5, 3 * FRAME_HEIGHT - 5));
        assertTrue(just.isFinishing());
    }

    @Test
    public void topDownSpliceJoinsEachNextFrameAbove() {
        LongImageEntity image = saved("2026-01-02 10:00:00", false, Color.RED, Color.GREEN, Color.BLUE);
        JustActivity just = openSplice(image).get();
        shadowOf(just).clickMenuItem(R.id.action_splicing);
        shadowOf(just).clickMenuItem(R.id.action_splicing);
        assertEquals(just.getString(R.string.splicing_completed), ShadowToast.getTextOfLatestToast());
        shadowOf(just).clickMenuItem(R.id.action_save);
        waitUntil(() -> just.getString(R.string.str_save_ok).equals(ShadowToast.getTextOfLatestToast()));
        Bitmap result = BitmapFactory.decodeFile(image.getPath());
        // With the flag false each next frame is joined above, so the last frame (blue) ends up on
        // top and the first (red) at the bottom.
        assertEquals(Color.BLUE, result.getPixel(5, 5));
        assertEquals(Color.RED, result.getPixel(5, result.getHeight() - 5));
    }

    @Test
    public void goingBackWhileTheJoinedImageStillDropsIntoPlaceClosesTheScreen() {
        ActivityController<JustActivity> screen = openSplice(saved("2026-01-02 10:00:00", true, Color.RED, Color.GREEN));
        shadowOf(screen.get()).clickMenuItem(R.id.action_splicing);
        // Back while the joined image is still animating into place finishes the screen at once.
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        // Idling five seconds after destroy lets any pending animation callbacks run against the
        // destroyed screen, so a crash there would fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
