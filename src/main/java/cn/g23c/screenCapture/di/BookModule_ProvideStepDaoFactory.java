/*
 * Adapts BookModule.provideStepDao to Dagger's Factory interface. Each get() fetches a database
 * from appDataBaseProvider and asks the module for its StepDao. No result is cached, so instance
 * sharing follows the database provider given to create.
 */
package cn.g23c.screenCapture.di;

import cn.g23c.screenCapture.db.AppDataBase;
import cn.g23c.screenCapture.db.dao.StepDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookModule_ProvideStepDaoFactory implements Factory<StepDao> {
  private final BookModule module;

  private final Provider<AppDataBase> appDataBaseProvider;

  public BookModule_ProvideStepDaoFactory(BookModule module,
      Provider<AppDataBase> appDataBaseProvider) {
    this.module = module;
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public StepDao get() {
    // The database provider is consulted each time get() runs, not at construction, so building
    // the factory has no database side effects.
    return provideStepDao(module, appDataBaseProvider.get());
  }

  public static BookModule_ProvideStepDaoFactory create(BookModule module,
      Provider<AppDataBase> appDataBaseProvider) {
    return new BookModule_ProvideStepDaoFactory(module, appDataBaseProvider);
  }

  public static StepDao provideStepDao(BookModule instance, AppDataBase appDataBase) {
    // A null StepDao from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStepDao(appDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
