/*
 * Derives UserReportDao from the app database for Dagger. It keeps the AppDatabase provider, and
 * on each get() it resolves the database and lets AppModule.provideUserReportDao return the DAO
 * for it.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.UserReportDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserReportDaoFactory implements Factory<UserReportDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideUserReportDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserReportDao get() {
    return provideUserReportDao(databaseProvider.get());
  }

  public static AppModule_ProvideUserReportDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideUserReportDaoFactory(databaseProvider);
  }

  public static UserReportDao provideUserReportDao(AppDatabase database) {
    // A null return from the module throws NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserReportDao(database));
  }
}
