/*
 * Adapts BookModule.provideOriginalDao to Dagger's Factory interface. Each get() pulls a database
 * from appDataBaseProvider and passes it to the module method. The factory keeps no DAO of its
 * own, so sharing depends entirely on the database provider it was built with.
 */
package cn.g23c.screenCapture.di;

import cn.g23c.screenCapture.db.AppDataBase;
import cn.g23c.screenCapture.db.dao.OriginalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookModule_ProvideOriginalDaoFactory implements Factory<OriginalDao> {
  private final BookModule module;

  private final Provider<AppDataBase> appDataBaseProvider;

  public BookModule_ProvideOriginalDaoFactory(BookModule module,
      Provider<AppDataBase> appDataBaseProvider) {
    this.module = module;
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public OriginalDao get() {
    // The database is resolved per call rather than stored, so constructing the factory never
    // opens the database.
    return provideOriginalDao(module, appDataBaseProvider.get());
  }

  public static BookModule_ProvideOriginalDaoFactory create(BookModule module,
      Provider<AppDataBase> appDataBaseProvider) {
    return new BookModule_ProvideOriginalDaoFactory(module, appDataBaseProvider);
  }

  public static OriginalDao provideOriginalDao(BookModule instance, AppDataBase appDataBase) {
    // Null from the module method is rejected with a NullPointerException and this message instead
    // of being handed to an injection site.
    return Preconditions.checkNotNull(instance.provideOriginalDao(appDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
