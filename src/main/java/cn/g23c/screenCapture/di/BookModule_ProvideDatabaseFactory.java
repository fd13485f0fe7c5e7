/*
 * Dagger Factory that wraps BookModule.provideDatabase. Each get() takes a Context from the
 * injected provider and calls the module method. Nothing is cached here, so every call builds a
 * new database unless a scoped wrapper holds the result.
 */
package cn.g23c.screenCapture.di;

import android.content.Context;

import cn.g23c.screenCapture.db.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookModule_ProvideDatabaseFactory implements Factory<AppDataBase> {
  private final BookModule module;

  private final Provider<Context> appContextProvider;

  public BookModule_ProvideDatabaseFactory(BookModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDataBase get() {
    // The Context is fetched on each call, not at construction, so the context provider is not
    // touched until the database is first requested.
    return provideDatabase(module, appContextProvider.get());
  }

  public static BookModule_ProvideDatabaseFactory create(BookModule module,
      Provider<Context> appContextProvider) {
    return new BookModule_ProvideDatabaseFactory(module, appContextProvider);
  }

  public static AppDataBase provideDatabase(BookModule instance, Context context) {
    // A null from the module method throws a NullPointerException with this message, so null is
    // never injected.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
