/*
 * Produces SearchFilterDao for injection by handing the AppDatabase returned from the stored
 * provider to AppModule.provideSearchFilterDao on each get().
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.SearchFilterDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchFilterDaoFactory implements Factory<SearchFilterDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSearchFilterDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchFilterDao get() {
    return provideSearchFilterDao(databaseProvider.get());
  }

  public static AppModule_ProvideSearchFilterDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSearchFilterDaoFactory(databaseProvider);
  }

  public static SearchFilterDao provideSearchFilterDao(AppDatabase database) {
    // This static method is the only place that calls the module, used by get() and by direct
    // callers alike. A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchFilterDao(database));
  }
}
