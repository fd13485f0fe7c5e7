/*
 * Supplies FileUtil instances through dagger. get pulls the context and three DAOs from their
 * providers, builds the object with newInstance, and only then sets its GlobalScreenShot field
 * through FileUtil_MembersInjector. No instance is cached here, so each get call makes a new
 * FileUtil with fresh provider lookups.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.view.GlobalScreenShot;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtil_Factory implements Factory<FileUtil> {
  private final Provider<Context> appContextProvider;

  private final Provider<StepDao> stepDao1Provider;

  private final Provider<LongImageDao> longImageDao1Provider;

  private final Provider<OriginalDao> originalDao1Provider;

  private final Provider<GlobalScreenShot> globalScreenShotProvider;

  public FileUtil_Factory(Provider<Context> appContextProvider,
      Provider<StepDao> stepDao1Provider, Provider<LongImageDao> longImageDao1Provider,
      Provider<OriginalDao> originalDao1Provider,
      Provider<GlobalScreenShot> globalScreenShotProvider) {
    this.appContextProvider = appContextProvider;
    this.stepDao1Provider = stepDao1Provider;
    this.longImageDao1Provider = longImageDao1Provider;
    this.originalDao1Provider = originalDao1Provider;
    this.globalScreenShotProvider = globalScreenShotProvider;
  }

  @Override
  public FileUtil get() {
    // Arguments follow the FileUtil constructor order: context, StepDao, LongImageDao,
    // OriginalDao.
    FileUtil instance = newInstance(appContextProvider.get(), stepDao1Provider.get(), longImageDao1Provider.get(), originalDao1Provider.get());
    // Field injection has to follow construction, since the field can only be set on an existing
    // object.
    FileUtil_MembersInjector.injectGlobalScreenShot(instance, globalScreenShotProvider.get());
    return instance;
  }

  public static FileUtil_Factory create(Provider<Context> appContextProvider,
      Provider<StepDao> stepDao1Provider, Provider<LongImageDao> longImageDao1Provider,
      Provider<OriginalDao> originalDao1Provider,
      Provider<GlobalScreenShot> globalScreenShotProvider) {
    return new FileUtil_Factory(appContextProvider, stepDao1Provider, longImageDao1Provider, originalDao1Provider, globalScreenShotProvider);
  }

  /**
   * Builds a FileUtil without any provider and leaves its GlobalScreenShot field unset.
   */
  public static FileUtil newInstance(Context applicationContext, StepDao stepDao,
      LongImageDao longImageDao, OriginalDao originalDao) {
    return new FileUtil(applicationContext, stepDao, longImageDao, originalDao);
  }
}
