/*
 * Fills FirstFragment's package-visible spHelper field from a Provider. create only wraps the
 * provider. injectMembers asks it for an SpHelper on each call and passes it to the static
 * injectSpHelper, which assigns the field directly.
 */
package cn.g23c.screenCapture.ui;

import cn.g23c.screenCapture.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstFragment_MembersInjector implements MembersInjector<FirstFragment> {
  private final Provider<SpHelper> spHelperProvider;

  public FirstFragment_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<FirstFragment> create(Provider<SpHelper> spHelperProvider) {
    return new FirstFragment_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(FirstFragment instance) {
    // A new get per injection; whether this returns a shared instance depends on the provider's
    // scope.
    injectSpHelper(instance, spHelperProvider.get());
  }

  public static void injectSpHelper(FirstFragment instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
