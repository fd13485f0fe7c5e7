/*
 * Glide bitmap transformation that scales a bitmap to a fixed width, keeping its aspect ratio, and
 * then rotates it by a given angle in degrees.
 */
package cn.g23c.screenCapture.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {

    private final float rotateRotationAngle;
    private final float width;

    public RotateTransformation(float rotateRotationAngle,float width) {
        this.rotateRotationAngle = rotateRotationAngle;
        this.width = width;
    }

    @Override
    public void updateDiskCacheKey( MessageDigest messageDigest) {

    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap inputBitmap, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        // One factor serves both axes. For example, a 1080×5400 bitmap with width 300 scales by
        // about 0.278 to 300×1500, and a 90 degree turn then makes it 1500×300. outWidth and
        // outHeight are not used.
        float scaleWidth = width/inputBitmap.getWidth();
        matrix.setScale(scaleWidth,scaleWidth);
        matrix.postRotate(rotateRotationAngle);
        return Bitmap.createBitmap(inputBitmap, 0, 0, inputBitmap.getWidth(), inputBitmap.getHeight(), matrix, true);
    }
}
