/*
 * Fills HistoryFragment's package-visible historyAdapter field from a Provider. create only wraps
 * the provider. injectMembers calls get once per injection and passes the result to the static
 * injectHistoryAdapter, which assigns the field directly. The fragment uses that adapter for its
 * list and its ads.
 */
package cn.g23c.screenCapture.ui;

import cn.g23c.screenCapture.ui.adapter.HistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryAdapter> historyAdapterProvider;

  public HistoryFragment_MembersInjector(Provider<HistoryAdapter> historyAdapterProvider) {
    this.historyAdapterProvider = historyAdapterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<HistoryAdapter> historyAdapterProvider) {
    return new HistoryFragment_MembersInjector(historyAdapterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Whether each fragment gets a new adapter or a shared one depends on the provider's scope.
    injectHistoryAdapter(instance, historyAdapterProvider.get());
  }

  public static void injectHistoryAdapter(HistoryFragment instance, HistoryAdapter historyAdapter) {
    instance.historyAdapter = historyAdapter;
  }
}
