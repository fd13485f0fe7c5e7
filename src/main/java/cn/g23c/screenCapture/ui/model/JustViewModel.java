/*
 * Loads OriginalEntity rows by parent id, joins two bitmaps and saves a result. getData and
 * splicing only forward to OriginalDao and FileUtil. save writes the bitmap on a new thread, then
 * stamps and inserts the LongImageEntity on success, and reports a localized message through one
 * LiveData.
 */
package cn.g23c.screenCapture.ui.model;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.utils.FileUtil;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JustViewModel extends ViewModel {

    private final OriginalDao originalDao;
    private final FileUtil fileUtil;
    private final LongImageDao longImageDao;
    private final Context context;

    public JustViewModel(OriginalDao originalDao, FileUtil fileUtil, LongImageDao longImageDao, Context context) {
        this.originalDao = originalDao;
        this.fileUtil = fileUtil;
        this.longImageDao = longImageDao;
        this.context = context;
    }

    //根据ParentId获取数据
    public Single<List<OriginalEntity>> getData(String parentId) {
        return originalDao.getDataByParentId(parentId);
    }

    //拼接两张图片
    public Bitmap splicing(Bitmap bg, Bitmap shoot, boolean isBottomUp) {
        return fileUtil.splicingBitmap(bg, shoot, isBottomUp);
    }

    /**
     * Every save call returns this same instance, so observers see the outcome of all saves;
     * postValue may drop a message if a second arrives before the main thread reads the first.
     */
    private final MutableLiveData<String> ldSave = new MutableLiveData<>();

    public MutableLiveData<String> save(Bitmap bitmap, LongImageEntity longImageEntity) {
        // A new thread on each call, not tied to the ViewModel's lifecycle.
        new Thread(() -> {
            boolean result = fileUtil.saveResultBitmap(bitmap, longImageEntity);
            if (result) {
                // 获取当前时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // Set only after the file write succeeds and before insert, so the stored row
                // carries the save time.
                longImageEntity.setDateCreate(sdf.format(new Date()));
                //存入数据库
                longImageDao.insert(longImageEntity);
                ldSave.postValue(context.getString(R.string.str_save_ok));
            } else {
                ldSave.postValue(context.getString(R.string.save_failed));
            }
        }).start();
        return ldSave;
    }
}
