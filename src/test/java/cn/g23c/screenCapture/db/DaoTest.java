/*
 * Exercises the Room DAOs directly against the app's own database. Writes go through io() because
 * Room rejects database work on the main thread. The Rx-returning queries are read with
 * blockingGet or blockingAwait. One test pins down sorting and filtering by parent and index; the
 * other pins down that inserting the same key again overwrites the row instead of adding a second
 * one.
 */
package cn.g23c.screenCapture.db;

import static cn.g23c.screenCapture.TestSupport.db;
import static cn.g23c.screenCapture.TestSupport.io;
import static org.junit.Assert.assertEquals;

import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The queries the capture, save and splice jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void framesComeInIndexOrderAndTheLastStepIsTheHighestIndex() {
        // Rows go in out of index order (2, 0, 1), and a row for another parent "q" is added, so
        // the query has to both filter and sort to pass.
        io(() -> {
            db().originalDao().insertTB(new OriginalEntity("p", "/f2", "f2", 2));
            db().originalDao().insertTB(new OriginalEntity("p", "/f0", "f0", 0));
            db().originalDao().insertTB(new OriginalEntity("p", "/f1", "f1", 1));
            db().originalDao().insertTB(new OriginalEntity("q", "/g0", "g0", 0));
            db().stepDao().insert(new StepEntity("p", "/s1", "s1", 1));
            db().stepDao().insert(new StepEntity("p", "/s0", "s0", 0));
            return null;
        });
        List<OriginalEntity> frames = db().originalDao().getDataByParentId("p").blockingGet();
        // Three rows for "p"; the "q" row is left out.
        assertEquals(3, frames.size());
        assertEquals("/f0", frames.get(0).getPath());
        assertEquals("/f2", frames.get(2).getPath());
        // The index-1 step was inserted before the index-0 step, so "last" here means the highest
        // index, not the latest insert.
        assertEquals("/s1", db().stepDao().getLastDataByParentId("p").blockingGet().getPath());
    }

    @Test
    public void insertingARowAgainReplacesIt() {
        LongImageEntity image = new LongImageEntity("a.png", "2026-01-02 10:00:00", true);
        StepEntity step = new StepEntity(image.getId(), "/s0", "s0", 0);
        io(() -> {
            db().longImageDao().insert(image);
            db().stepDao().insert(step);
            db().stepDao().insert(step);
            return null;
        });
        image.setPath("/a.png");
        db().longImageDao().insertC(image).blockingAwait();
        assertEquals("/a.png", io(() -> db().longImageDao().getDataById(image.getId())).getPath());
        assertEquals(1, io(() -> db().stepDao().getDataByParentIdTB(image.getId())).size());
    }
}
