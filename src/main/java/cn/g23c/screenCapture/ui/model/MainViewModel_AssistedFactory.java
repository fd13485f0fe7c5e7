/*
 * Creates MainViewModel for Hilt's ViewModel support. It holds a Provider for each of the four
 * dependencies and calls get on each inside create, so every new ViewModel receives whatever the
 * providers supply at that moment.
 */
package cn.g23c.screenCapture.ui.model;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory
    implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<LongImageDao> longImageDao;

  private final Provider<OriginalDao> originalDao;

  private final Provider<StepDao> stepDao;

  private final Provider<Context> context;

  @Inject
  MainViewModel_AssistedFactory(Provider<LongImageDao> longImageDaoProvider,
      Provider<OriginalDao> originalDaoProvider, Provider<StepDao> stepDaoProvider,
      Provider<Context> contextProvider) {
    this.longImageDao = longImageDaoProvider;
    this.originalDao = originalDaoProvider;
    this.stepDao = stepDaoProvider;
    this.context = contextProvider;
  }

  @Override
  public MainViewModel create(SavedStateHandle arg0) {
    return new MainViewModel(longImageDao.get(), originalDao.get(), stepDao.get(), context.get());
  }
}
