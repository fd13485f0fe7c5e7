/*
 * Sets FileUtil's GlobalScreenShot field after construction, either from a provider through
 * injectMembers or with a given value through the static injectGlobalScreenShot, which
 * FileUtil_Factory calls.
 */
package cn.g23c.screenCapture.utils;

import cn.g23c.screenCapture.view.GlobalScreenShot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUtil_MembersInjector implements MembersInjector<FileUtil> {
  private final Provider<GlobalScreenShot> globalScreenShotProvider;

  public FileUtil_MembersInjector(Provider<GlobalScreenShot> globalScreenShotProvider) {
    this.globalScreenShotProvider = globalScreenShotProvider;
  }

  public static MembersInjector<FileUtil> create(
      Provider<GlobalScreenShot> globalScreenShotProvider) {
    return new FileUtil_MembersInjector(globalScreenShotProvider);
  }

  @Override
  public void injectMembers(FileUtil instance) {
    injectGlobalScreenShot(instance, globalScreenShotProvider.get());
  }

  public static void injectGlobalScreenShot(FileUtil instance,
      GlobalScreenShot globalScreenShot) {
    // Writes the field directly, so FileUtil must keep it non-private and in this package.
    instance.globalScreenShot = globalScreenShot;
  }
}
