/*
 * Adapts BookModule.provideLongImageDao to Dagger's Factory interface. Each get() takes a database
 * from appDataBaseProvider and asks the module for its LongImageDao. Whether DAOs share one
 * database depends on the provider passed to create.
 */
package cn.g23c.screenCapture.di;

import cn.g23c.screenCapture.db.AppDataBase;
import cn.g23c.screenCapture.db.dao.LongImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookModule_ProvideLongImageDaoFactory implements Factory<LongImageDao> {
  private final BookModule module;

  private final Provider<AppDataBase> appDataBaseProvider;

  public BookModule_ProvideLongImageDaoFactory(BookModule module,
      Provider<AppDataBase> appDataBaseProvider) {
    this.module = module;
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public LongImageDao get() {
    // The database provider is queried on each call rather than when the factory is built, so the
    // database is created lazily, on the first DAO request.
    return provideLongImageDao(module, appDataBaseProvider.get());
  }

  public static BookModule_ProvideLongImageDaoFactory create(BookModule module,
      Provider<AppDataBase> appDataBaseProvider) {
    return new BookModule_ProvideLongImageDaoFactory(module, appDataBaseProvider);
  }

  public static LongImageDao provideLongImageDao(BookModule instance, AppDataBase appDataBase) {
    // If the module returns null, this throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLongImageDao(appDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
