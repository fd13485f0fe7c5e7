package cn.g23c.doodle;

import java.io.Serializable;

/**
 * Replacement for the doodle library's parameters (the library is not served by any registry):
 * the picture to edit, where to save it, and the paint.
 */
public class DoodleParams implements Serializable {
    public String mImagePath;
    public String mSavePath;
    public boolean mIsFullScreen;
    public float mPaintUnitSize;
    public int mPaintColor;
    public boolean mSupportScaleItem;
}
