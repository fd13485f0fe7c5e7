/*
 * Dagger Factory that supplies MainViewModel_AssistedFactory instances. It stores the four
 * dependency providers and passes the providers themselves, not their values, to each assisted
 * factory it builds. As a result, no dependency is resolved until a MainViewModel is actually
 * created.
 */
package cn.g23c.screenCapture.ui.model;

import android.content.Context;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<LongImageDao> longImageDaoProvider;

  private final Provider<OriginalDao> originalDaoProvider;

  private final Provider<StepDao> stepDaoProvider;

  private final Provider<Context> contextProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<LongImageDao> longImageDaoProvider,
      Provider<OriginalDao> originalDaoProvider, Provider<StepDao> stepDaoProvider,
      Provider<Context> contextProvider) {
    this.longImageDaoProvider = longImageDaoProvider;
    this.originalDaoProvider = originalDaoProvider;
    this.stepDaoProvider = stepDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    return newInstance(longImageDaoProvider, originalDaoProvider, stepDaoProvider, contextProvider);
  }

  /**
   * Wraps the constructor; the providers are stored unchanged.
   */
  public static MainViewModel_AssistedFactory_Factory create(
      Provider<LongImageDao> longImageDaoProvider, Provider<OriginalDao> originalDaoProvider,
      Provider<StepDao> stepDaoProvider, Provider<Context> contextProvider) {
    return new MainViewModel_AssistedFactory_Factory(longImageDaoProvider, originalDaoProvider, stepDaoProvider, contextProvider);
  }

  /**
   * Builds an assisted factory straight from providers without needing a Factory instance; get
   * delegates here.
   */
  public static MainViewModel_AssistedFactory newInstance(
      Provider<LongImageDao> longImageDaoProvider, Provider<OriginalDao> originalDaoProvider,
      Provider<StepDao> stepDaoProvider, Provider<Context> contextProvider) {
    return new MainViewModel_AssistedFactory(longImageDaoProvider, originalDaoProvider, stepDaoProvider, contextProvider);
  }
}
