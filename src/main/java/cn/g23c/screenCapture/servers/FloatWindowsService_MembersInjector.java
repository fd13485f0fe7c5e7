/*
 * Fills seven fields of a FloatWindowsService object through Dagger's MembersInjector contract.
 * Each field has a matching Provider that the injector keeps. Either create or the constructor
 * stores the providers, and injectMembers asks each one for a value and passes it to a static
 * setter that writes it straight into the service. The static setters can also be called alone to
 * set one field. Because they assign the service's fields directly, those fields cannot be
 * private.
 */
package cn.g23c.screenCapture.servers;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.utils.FileUtil;
import cn.g23c.screenCapture.utils.SpHelper;
import cn.g23c.screenCapture.utils.Utils;
import cn.g23c.screenCapture.view.GlobalScreenShot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloatWindowsService_MembersInjector implements MembersInjector<FloatWindowsService> {
  /**
   * The providers are final and set once; whether get() yields a new object or a shared one
   * depends on how each was bound.
   */
  private final Provider<OriginalDao> originalDaoProvider;

  private final Provider<LongImageDao> longImageDaoProvider;

  private final Provider<StepDao> stepDaoProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<GlobalScreenShot> globalScreenShotProvider;

  public FloatWindowsService_MembersInjector(
      Provider<OriginalDao> originalDaoProvider,
      Provider<LongImageDao> longImageDaoProvider,
      Provider<StepDao> stepDaoProvider,
      Provider<Utils> utilsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<GlobalScreenShot> globalScreenShotProvider) {
    this.originalDaoProvider = originalDaoProvider;
    this.longImageDaoProvider = longImageDaoProvider;
    this.stepDaoProvider = stepDaoProvider;
    this.utilsProvider = utilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.spHelperProvider = spHelperProvider;
    this.globalScreenShotProvider = globalScreenShotProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, returning the
   * injector typed as the interface.
   */
  public static MembersInjector<FloatWindowsService> create(
      Provider<OriginalDao> originalDaoProvider,
      Provider<LongImageDao> longImageDaoProvider,
      Provider<StepDao> stepDaoProvider,
      Provider<Utils> utilsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<GlobalScreenShot> globalScreenShotProvider) {
    return new FloatWindowsService_MembersInjector(
        originalDaoProvider,
        longImageDaoProvider,
        stepDaoProvider,
        utilsProvider,
        fileUtilProvider,
        spHelperProvider,
        globalScreenShotProvider);
  }

  /**
   * Calls get() on every provider each time it injects, in declaration order; if one throws, the
   * fields before it are already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(FloatWindowsService instance) {
    injectOriginalDao(instance, originalDaoProvider.get());
    injectLongImageDao(instance, longImageDaoProvider.get());
    injectStepDao(instance, stepDaoProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectSpHelper(instance, spHelperProvider.get());
    injectGlobalScreenShot(instance, globalScreenShotProvider.get());
  }

  /**
   * Assigns the value as given with no null check, so a null argument replaces the field with
   * null; the other setters below behave the same way.
   */
  public static void injectOriginalDao(
      FloatWindowsService instance, OriginalDao originalDao) {
    instance.originalDao = originalDao;
  }

  public static void injectLongImageDao(
      FloatWindowsService instance, LongImageDao longImageDao) {
    instance.longImageDao = longImageDao;
  }

  public static void injectStepDao(FloatWindowsService instance, StepDao stepDao) {
    instance.stepDao = stepDao;
  }

  public static void injectUtils(FloatWindowsService instance, Utils utils) {
    instance.utils = utils;
  }

  public static void injectFileUtil(FloatWindowsService instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectSpHelper(FloatWindowsService instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }

  public static void injectGlobalScreenShot(
      FloatWindowsService instance, GlobalScreenShot globalScreenShot) {
    instance.globalScreenShot = globalScreenShot;
  }
}
