/*
 * Provides AppConfigDao by reading the AppDatabase from its provider at each get() and letting the
 * AppModule singleton derive the DAO from it.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.AppConfigDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppConfigDaoFactory implements Factory<AppConfigDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAppConfigDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppConfigDao get() {
    // Asking the provider here, not in the constructor, defers obtaining the AppDatabase until an
    // AppConfigDao is actually requested.
    return provideAppConfigDao(databaseProvider.get());
  }

  public static AppModule_ProvideAppConfigDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAppConfigDaoFactory(databaseProvider);
  }

  public static AppConfigDao provideAppConfigDao(AppDatabase database) {
    // A null from the module method is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppConfigDao(database));
  }
}
