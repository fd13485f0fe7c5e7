/*
 * Runs the slice-merging step off the main thread and then shows the result. doInBackground
 * mirrors FileUtil.merge using the task's own fields. It crops the stored capture for index,
 * stacks it onto the step image of index - 1 through FileUtil.splicingBitmap, and saves it with
 * FileUtil.saveStepBitmap. onPostExecute, on the main thread, hands any non-null result to
 * GlobalScreenShot.takeScreenshot. Tasks for one long image must finish in index order, because
 * each reads the step row written by the one before it.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;
import cn.g23c.screenCapture.view.GlobalScreenShot;

public class SaveMergeTask extends AsyncTask<Object, Void, Bitmap> {

    private static final String TAG = "SaveMergeTask";

    private final GlobalScreenShot globalScreenShot;
    private final int offsetTop;
    private final int sHeight;
    private final int index;
    private final boolean isBottomUp;
    private final OriginalDao originalDao;
    private final LongImageDao longImageDao;
    private final Context mContext;
    private final String fileId;
    private final FileUtil fileUtil;
    private final StepDao stepDao;

    public SaveMergeTask(Context mContext, String fileId, int index, int offsetTop, int sHeight,
                         OriginalDao originalDao, LongImageDao longImageDao, StepDao stepDao, FileUtil fileUtil, GlobalScreenShot globalScreenShot, boolean isBottomUp) {
        this.mContext = mContext;
        this.index = index;
        this.fileId = fileId;
        this.originalDao = originalDao;
        this.longImageDao = longImageDao;
        this.stepDao = stepDao;
        this.offsetTop = offsetTop;
        this.sHeight = sHeight;
        this.fileUtil = fileUtil;
        this.globalScreenShot = globalScreenShot;
        this.isBottomUp = isBottomUp;
    }

    @Override
    protected Bitmap doInBackground(Object... objects) {
        // The arguments passed to execute are never read; all input comes from the constructor.
        if (mContext == null) {
            Log.e(TAG, "doInBackground: mContext is null");
            return null;
        }
        LongImageEntity longImageEntity = longImageDao.getDataById(fileId);
        Bitmap bitmap = BitmapFactory.decodeFile(originalDao.getDataByParentIdAndIndex(fileId, index).getPath());
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Bitmap cutBitmap;
        // A 2400-row capture with offsetTop 300 and sHeight 600 keeps rows 300 to 899; an sHeight
        // of -1 or one taller than the capture keeps all rows.
        if (height >= sHeight && sHeight != -1 ) {
            cutBitmap = Bitmap.createBitmap(bitmap, 0, offsetTop, width, sHeight);
        } else {
            cutBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        }
        String longImageName = longImageEntity.getName();
        String stepImageName = longImageName.substring(0, longImageName.lastIndexOf(".png")) + "_step_" + index + ".png";
        StepEntity entity = new StepEntity(fileId, fileUtil.getScreenShots() + stepImageName, stepImageName, index);
        // Index 0 is the first slice, so it is saved and returned as is even when saving fails.
        if (index == 0) {
            fileUtil.saveStepBitmap(cutBitmap, entity);
            return cutBitmap;
        } else {
            StepEntity stepEntity = stepDao.getDataByParentIdAndIndex(fileId, index - 1);
            Bitmap stepBitmap = BitmapFactory.decodeFile(stepEntity.getPath());
            // splicingBitmap recycles stepBitmap and cutBitmap; only splicedBitmap is usable after this.
            Bitmap splicedBitmap = fileUtil.splicingBitmap(stepBitmap, cutBitmap, isBottomUp);
            if (fileUtil.saveStepBitmap(splicedBitmap, entity)) {
                return splicedBitmap;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Null means the context was missing or the spliced image could not be saved, so nothing
        // is shown.
        if (bitmap != null) {
            globalScreenShot.takeScreenshot(bitmap, null);
        }
    }
}
