/*
 * Dagger Factory that supplies JustViewModel_AssistedFactory instances. It stores the four
 * dependency providers and passes the providers themselves, not their values, to each assisted
 * factory it builds. As a result, no dependency is resolved until a JustViewModel is actually
 * created.
 */
package cn.g23c.screenCapture.ui.model;

import android.content.Context;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.utils.FileUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JustViewModel_AssistedFactory_Factory implements Factory<JustViewModel_AssistedFactory> {
  private final Provider<OriginalDao> originalDaoProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LongImageDao> longImageDaoProvider;

  private final Provider<Context> contextProvider;

  public JustViewModel_AssistedFactory_Factory(Provider<OriginalDao> originalDaoProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LongImageDao> longImageDaoProvider,
      Provider<Context> contextProvider) {
    this.originalDaoProvider = originalDaoProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.longImageDaoProvider = longImageDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JustViewModel_AssistedFactory get() {
    return newInstance(originalDaoProvider, fileUtilProvider, longImageDaoProvider, contextProvider);
  }

  /**
   * Wraps the constructor; the providers are stored unchanged.
   */
  public static JustViewModel_AssistedFactory_Factory create(
      Provider<OriginalDao> originalDaoProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LongImageDao> longImageDaoProvider, Provider<Context> contextProvider) {
    return new JustViewModel_AssistedFactory_Factory(originalDaoProvider, fileUtilProvider, longImageDaoProvider, contextProvider);
  }

  /**
   * Builds an assisted factory straight from providers without needing a Factory instance; get
   * delegates here.
   */
  public static JustViewModel_AssistedFactory newInstance(
      Provider<OriginalDao> originalDaoProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LongImageDao> longImageDaoProvider, Provider<Context> contextProvider) {
    return new JustViewModel_AssistedFactory(originalDaoProvider, fileUtilProvider, longImageDaoProvider, contextProvider);
  }
}
