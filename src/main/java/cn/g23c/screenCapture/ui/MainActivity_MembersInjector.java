/*
 * Sets MainActivity's fileDao and utils fields from two providers. injectMembers takes one value
 * from each provider and assigns it through the static setters, which callers can also use to set
 * a single field directly.
 */
package cn.g23c.screenCapture.ui;

import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<OriginalDao> fileDaoProvider;

  private final Provider<Utils> utilsProvider;

  public MainActivity_MembersInjector(Provider<OriginalDao> fileDaoProvider,
      Provider<Utils> utilsProvider) {
    this.fileDaoProvider = fileDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<OriginalDao> fileDaoProvider,
      Provider<Utils> utilsProvider) {
    return new MainActivity_MembersInjector(fileDaoProvider, utilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called on each provider at every injection, so whether instances are shared depends
    // on each provider's own scoping.
    injectFileDao(instance, fileDaoProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectFileDao(MainActivity instance, OriginalDao fileDao) {
    instance.fileDao = fileDao;
  }

  public static void injectUtils(MainActivity instance, Utils utils) {
    instance.utils = utils;
  }
}
