/*
 * Maps an AppDatabase provider to a PromotionDao provider, calling AppModule.providePromotionDao
 * with the database that the stored provider returns at each get().
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.PromotionDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePromotionDaoFactory implements Factory<PromotionDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidePromotionDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PromotionDao get() {
    return providePromotionDao(databaseProvider.get());
  }

  public static AppModule_ProvidePromotionDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidePromotionDaoFactory(databaseProvider);
  }

  public static PromotionDao providePromotionDao(AppDatabase database) {
    // Callers that already have an AppDatabase can call this directly and skip the provider;
    // either route throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePromotionDao(database));
  }
}
