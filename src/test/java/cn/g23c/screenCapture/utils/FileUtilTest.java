/*
 * Robolectric tests for FileUtil.merge, SaveMergeTask and two small helpers, run with native
 * graphics so pixels are really drawn and read. setUp builds a FileUtil from its Dagger factory
 * over the test database's DAOs and stores one long image. frame writes a 40 x 100 PNG into
 * FileUtil's screenshot folder and records it under that image with an index. step reads back the
 * picture merged for an index. The merge tests call merge for index 0 and then index 1, and check
 * the height and colours of the result.
 */
package cn.g23c.screenCapture.utils;

import static cn.g23c.screenCapture.TestSupport.db;
import static cn.g23c.screenCapture.TestSupport.io;
import static cn.g23c.screenCapture.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.db.AppDataBase;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;
import cn.g23c.screenCapture.view.GlobalScreenShot;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The merge rules a capture rests on (FileUtil.merge, splicingBitmap), and job 14's utilities.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUtilTest {
    private FileUtil fileUtil;
    /**
     * The parent that every frame and step refers to by its id.
     */
    private LongImageEntity longImage;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AppDataBase db = db();
        // Calls the generated factory's static constructor directly, so FileUtil gets the test
        // database's DAOs without a component.
        fileUtil = FileUtil_Factory.newInstance(context, db.stepDao(), db.longImageDao(), db.originalDao());
        longImage = new LongImageEntity("2026-01-02 10:00:00.png", "2026-01-02 10:00:00", true);
        io(() -> {
            db.longImageDao().insert(longImage);
            return null;
        });
    }

    /** A stored frame of 40 x 100: one colour, with rows 30 to 60 of another. */
    private void frame(int index, int color, int band) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Covers rows 30 to 59, 30 rows in all. When band equals color, the frame is one colour
        // throughout.
        for (int y = 30; y < 60; y++) {
            for (int x = 0; x < 40; x++) {
                bitmap.setPixel(x, y, band);
            }
        }
        // This is plain concatenation, so the file lands inside the folder only if
        // getScreenShots() ends with a separator.
        String path = fileUtil.getScreenShots() + "frame_" + index + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless and ignores the quality value, so the colours read back exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        io(() -> {
            // merge later finds this frame by the index given here.
            db().originalDao().insertTB(new OriginalEntity(longImage.getId(), path, "frame_" + index + ".png", index));
            return null;
        });
    }

    private Bitmap step(int index) {
        StepEntity step = io(() -> db().stepDao().getDataByParentIdAndIndex(longImage.getId(), index));
        // The expected name is the long image's second constructor argument followed by _step_,
        // the index and .png.
        assertEquals("2026-01-02 10:00:00_step_" + index + ".png", step.getName());
        return BitmapFactory.decodeFile(step.getPath());
    }

    @Test
    public void withoutARangeTheWholeFramesAreJoinedBelowWhenBottomUp() throws IOException {
        frame(0, Color.RED, Color.RED);
        frame(1, Color.BLUE, Color.BLUE);
        // Start 0 with height -1 takes the whole frame, so the first step is 100 rows high.
        assertEquals(100, io(() -> fileUtil.merge(longImage.getId(), 0, 0, -1, true)).getHeight());
        io(() -> fileUtil.merge(longImage.getId(), 1, 0, -1, true));
        Bitmap joined = step(1);
        // The result is 100 + 100 = 200 rows. Red at row 5 comes from frame 0 and blue at row 195
        // from frame 1, so with true as the last argument the new frame goes below.
        assertEquals(200, joined.getHeight());
        assertEquals(Color.RED, joined.getPixel(5, 5));
        assertEquals(Color.BLUE, joined.getPixel(5, 195));
    }

    @Test
    public void withARangeOnlyItsBandIsJoinedAboveWhenTopDown() throws IOException {
        frame(0, Color.WHITE, Color.RED);
        frame(1, Color.WHITE, Color.BLUE);
        // Start 30 and height 30 cut rows 30 to 59, which is the band, so the first step is 30
        // rows high.
        io(() -> fileUtil.merge(longImage.getId(), 0, 30, 30, false));
        assertEquals(30, step(0).getHeight());
        io(() -> fileUtil.merge(longImage.getId(), 1, 30, 30, false));
        Bitmap joined = step(1);
        // The result is 30 + 30 = 60 rows. Frame 1's blue is at row 5 and frame 0's red at row 55,
        // so with false the new band goes above.
        assertEquals(60, joined.getHeight());
        assertEquals(Color.BLUE, joined.getPixel(5, 5));
        assertEquals(Color.RED, joined.getPixel(5, 55));
    }

    @Test
    public void saveMergeTaskStoresTheStepAndShowsIt() throws IOException {
        frame(0, Color.GREEN, Color.GREEN);
        GlobalScreenShot preview = new GlobalScreenShot(RuntimeEnvironment.getApplication());
        AppDataBase db = db();
        // Uses the same whole-frame arguments as merge above (start 0, height -1). The test then
        // waits for the preview to show a bitmap.
        new SaveMergeTask(RuntimeEnvironment.getApplication(), longImage.getId(), 0, 0, -1, db.originalDao(),
                db.longImageDao(), db.stepDao(), fileUtil, preview, true).execute();
        ImageView shown = preview.getScreenshotLayout().findViewById(R.id.global_screenshot);
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        // The step was also stored, in frame 0's green.
        assertEquals(Color.GREEN, step(0).getPixel(5, 5));
    }

    @Test
    public void decodeYUV420SPReadsNV21Pixels() {
        // 4 x 2: video-range black and white under a grey chroma pair, then red under a V,U pair.
        byte[] nv21 = {16, (byte) 235, 81, 81, 16, (byte) 235, 81, 81, (byte) 128, (byte) 128, (byte) 240, 90};
        // In NV21, the 4 x 2 luma plane is followed by interleaved V,U bytes, one pair for each 2
        // x 2 block. Pixels 0, 1, 4 and 5 share the first pair and pixels 2, 3, 6 and 7 the
        // second, so rgb[2] and rgb[7] come out the same red.
        int[] rgb = ImageUtil.decodeYUV420SP(nv21, 4, 2);
        assertEquals(Color.BLACK, rgb[0]);
        assertEquals(Color.rgb(254, 254, 254), rgb[5]);
        assertEquals(Color.rgb(254, 0, 0), rgb[2]);
        assertEquals(Color.rgb(254, 0, 0), rgb[7]);
    }

    @Test
    public void isEmptyArrayTakesNullAndEmptyAsEmpty() {
        // The cast sends null to the array overload. The list calls go to the collection overload.
        // Null and zero elements count as empty.
        assertTrue(Utils.isEmptyArray((String[]) null));
        assertTrue(Utils.isEmptyArray(new String[0]));
        assertFalse(Utils.isEmptyArray(new String[]{"a"}));
        assertTrue(Utils.isEmptyArray(Collections.emptyList()));
        assertFalse(Utils.isEmptyArray(Arrays.asList("a")));
    }
}
