/*
 * Builds a long screenshot one slice at a time and writes each stage as a PNG under the app's
 * files directory. For a long-image id and slice index, merge loads the stored capture and may
 * crop it to a band. It then stacks the slice onto the image saved for index - 1 through
 * splicingBitmap, and saveStepBitmap writes the result, has the media scanner index it and records
 * a step row. Because each step reads the file of the step before it, slices must be merged in
 * increasing index order from 0, and each step file holds the whole image built so far.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;
import cn.g23c.screenCapture.view.GlobalScreenShot;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Set by FileUtil_MembersInjector after the constructor returns, so it is still null inside
     * the constructor.
     */
    @Inject
    GlobalScreenShot globalScreenShot;

    private final OriginalDao originalDao;
    private final StepDao stepDao;
    private final LongImageDao longImageDao;
    private final Context context;

    /**
     * Ends in a separator, so getScreenShots can prefix it with the files directory and callers
     * can append a file name directly.
     */
    public static final String SCREENCAPTURE_PATH = "ScreenCapture" + File.separator + "Screenshots" + File.separator;

    @Inject
    public FileUtil(Context applicationContext,StepDao stepDao, LongImageDao longImageDao, OriginalDao originalDao) {
        this.context = applicationContext;
        this.stepDao = stepDao;
        this.originalDao = originalDao;
        this.longImageDao = longImageDao;
    }

    public String getAppPath() {
        return context.getFilesDir().toString();
    }

    /**
     * Returns files dir + "/ScreenCapture/Screenshots/" and creates the folders when missing, so a
     * step name can be concatenated straight onto the result.
     */
    public String getScreenShots() {
        StringBuilder path = new StringBuilder(getAppPath());
        path.append(File.separator);
        path.append(SCREENCAPTURE_PATH);
        File file = new File(path.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return path.toString();
    }

    /**
     * Returns the new cumulative bitmap or null. An sHeight of -1, or a capture shorter than
     * sHeight, keeps the whole capture; otherwise offsetTop + sHeight must not exceed the capture
     * height or createBitmap throws.
     */
    public Bitmap merge(String fileId, int index, int offsetTop, int sHeight, boolean isBottomUp) {
        if (context == null) {
            Log.e(TAG, "merge: context is null");
            return null;
        }
        LongImageEntity longImageEntity = longImageDao.getDataById(fileId);
        Bitmap bitmap = BitmapFactory.decodeFile(originalDao.getDataByParentIdAndIndex(fileId, index).getPath());
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Bitmap cutBitmap;
        if (height >= sHeight && sHeight != -1 ) {
            cutBitmap = Bitmap.createBitmap(bitmap, 0, offsetTop, width, sHeight);
        } else {
            cutBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        }
        String longImageName = longImageEntity.getName();
        // A long image named "shot.png" at index 2 gives "shot_step_2.png"; the name must contain
        // ".png", or lastIndexOf returns -1 and substring throws.
        String stepImageName = longImageName.substring(0, longImageName.lastIndexOf(".png")) + "_step_" + index + ".png";
        StepEntity entity = new StepEntity(fileId, getScreenShots() + stepImageName, stepImageName, index);
        // The first slice has nothing to join onto, so it is saved as is and returned whatever the
        // save result.
        if (index == 0) {
            saveStepBitmap(cutBitmap, entity);
            return cutBitmap;
        } else {
            // Requires the row written for the previous index; each step file is the full image so
            // far, so only one file is read.
            StepEntity stepEntity = stepDao.getDataByParentIdAndIndex(fileId, index - 1);
            Bitmap stepBitmap = BitmapFactory.decodeFile(stepEntity.getPath());
            Bitmap splicedBitmap = splicingBitmap(stepBitmap, cutBitmap, isBottomUp);
            if (saveStepBitmap(splicedBitmap, entity)) {
                return splicedBitmap;
            }
        }
        return null;
    }

    /**
     * Width comes from fBitmap and height is the sum, e.g. 1080x2000 and 1080x500 give 1080x2500.
     * With isBottomUp, fBitmap goes on top; otherwise lBitmap does. Both inputs are recycled,
     * except that a null lBitmap returns fBitmap untouched.
     */
    public Bitmap splicingBitmap (Bitmap fBitmap, Bitmap lBitmap, boolean isBottomUp) {
        if (lBitmap == null) {
            return fBitmap;
        }
        int height = fBitmap.getHeight() + lBitmap.getHeight();
        int width = fBitmap.getWidth();
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        if (isBottomUp) {
            canvas.drawBitmap(fBitmap, 0, 0, null);
            canvas.drawBitmap(lBitmap, 0, fBitmap.getHeight(), null);
        } else {
            canvas.drawBitmap(lBitmap, 0, 0, null);
            canvas.drawBitmap(fBitmap, 0, lBitmap.getHeight(), null);
        }
        fBitmap.recycle();
        lBitmap.recycle();
        return resultBitmap;
    }

    /**
     * The step row is inserted only after the file is written and scanned; an IOException returns
     * false and adds no row.
     */
    public boolean saveStepBitmap(Bitmap bitmap, StepEntity entity){
        try {
            File file = new File(entity.getPath());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            stepDao.insert(entity);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: ", e);
        }
        return false;
    }

    //保存合并结果
    public boolean saveResultBitmap(Bitmap bitmap, LongImageEntity entity){
        try {
            File file = new File(entity.getPath());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: ", e);
        }
        return false;
    }

    /**
     * Decodes the existing step file and re-encodes it as PNG under fileName in the screenshots
     * folder, then scans it and inserts stepEntity.
     */
    public boolean saveResultBitmap(StepEntity stepEntity, String fileName){
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(stepEntity.getPath());
            File file = new File(getScreenShots() + fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            stepDao.insert(stepEntity);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: ", e);
        }
        return false;
    }
}
