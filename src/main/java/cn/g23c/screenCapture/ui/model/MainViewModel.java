/*
 * Pages and deletes long-image history. getData pages LongImageEntity rows for the logged-in
 * account, or for a fixed fallback id when none is logged in, and caches them in the ViewModel's
 * scope. delete runs on a background thread and removes a long image's row and file. It then
 * removes the OriginalEntity and StepEntity rows whose parent id is that image's id, together with
 * their files.
 */
package cn.g23c.screenCapture.ui.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;
import cn.gz3create.scyh_account.ScyhAccountLib;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public class MainViewModel extends ViewModel {

    private static final String TAG = "MainViewModel";
    private final LongImageDao longImageDao;
    private final OriginalDao originalDao;
    private final StepDao stepDao;
    private final Context context;

    public MainViewModel(LongImageDao longImageDao, OriginalDao originalDao, StepDao stepDao, Context context) {
        this.longImageDao = longImageDao;
        this.originalDao = originalDao;
        this.stepDao = stepDao;
        this.context = context;
    }

    public Flowable<PagingData<LongImageEntity>> getData() {
        String loginAccountId = ScyhAccountLib.getInstance().getLoginAccountId();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);


        // Page size is 20. The account id is read once per getData call, so a login change needs a
        // new call. The lambda runs again whenever Paging needs a fresh PagingSource after the
        // previous one is invalidated.
        Pager<Integer, LongImageEntity> pager = new Pager<>(new PagingConfig(20), () -> longImageDao.getDataByAccountId(TextUtils.isEmpty(loginAccountId) ? "游客" : loginAccountId));

        Flowable<PagingData<LongImageEntity>> flowable = PagingRx.getFlowable(pager);
        // Keeps loaded pages in viewModelScope so a resubscribing view gets them back; caching
        // stops when the ViewModel is cleared.
        return PagingRx.cachedIn(flowable, viewModelScope);
    }

    /**
     * 删除数据
     */
    public void delete(LongImageEntity longImageEntity) {
        // Children are looked up by the parent's id and their rows deleted before their files;
        // only child file failures are logged.
        new Thread(() -> {
            longImageDao.deleteOne(longImageEntity);
            deleteFile(longImageEntity.getPath());
            List<OriginalEntity> originalEntities = originalDao.getDataByParentIdTB(longImageEntity.getId());
            originalDao.deleteListTB(originalEntities);
            for (OriginalEntity originalEntity : originalEntities) {
                if (!deleteFile(originalEntity.getPath())) {
                    Log.e(TAG, "delete: 删除文件失败");
                }
            }
            List<StepEntity> stepEntities = stepDao.getDataByParentIdTB(longImageEntity.getId());
            stepDao.deleteListTB(stepEntities);
            for (StepEntity stepEntity : stepEntities) {
                if (!deleteFile(stepEntity.getPath())) {
                    Log.e(TAG, "delete: 删除文件失败");
                }
            }
            originalDao.deleteListTB(originalEntities);
        }).start();
    }

    /**
     * Returns false when the file is missing or can't be removed; a null path throws
     * NullPointerException from the File constructor.
     */
    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

}
