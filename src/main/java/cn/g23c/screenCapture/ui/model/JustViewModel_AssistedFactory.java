/*
 * Creates JustViewModel for Hilt's ViewModel support. It holds a Provider for each of the four
 * dependencies and calls get on each inside create, so every new ViewModel receives whatever the
 * providers supply at that moment.
 */
package cn.g23c.screenCapture.ui.model;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.utils.FileUtil;

import javax.inject.Inject;
import javax.inject.Provider;

public final class JustViewModel_AssistedFactory
    implements ViewModelAssistedFactory<JustViewModel> {
  private final Provider<OriginalDao> originalDao;

  private final Provider<FileUtil> fileUtil;

  private final Provider<LongImageDao> longImageDao;

  private final Provider<Context> context;

  @Inject
  JustViewModel_AssistedFactory(Provider<OriginalDao> originalDaoProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LongImageDao> longImageDaoProvider,
      Provider<Context> contextProvider) {
    this.originalDao = originalDaoProvider;
    this.fileUtil = fileUtilProvider;
    this.longImageDao = longImageDaoProvider;
    this.context = contextProvider;
  }

  @Override
  public JustViewModel create(SavedStateHandle arg0) {
    return new JustViewModel(originalDao.get(), fileUtil.get(), longImageDao.get(), context.get());
  }
}
