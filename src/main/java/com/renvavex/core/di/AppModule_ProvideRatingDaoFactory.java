/*
 * Supplies RatingDao by fetching the AppDatabase from its provider on each get() and asking the
 * AppModule singleton to derive the DAO from it.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.RatingDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRatingDaoFactory implements Factory<RatingDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideRatingDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RatingDao get() {
    return provideRatingDao(databaseProvider.get());
  }

  public static AppModule_ProvideRatingDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideRatingDaoFactory(databaseProvider);
  }

  public static RatingDao provideRatingDao(AppDatabase database) {
    // A null from the module is not passed on: checkNotNullFromProvides throws
    // NullPointerException, so the failure surfaces where the dependency is resolved.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRatingDao(database));
  }
}
