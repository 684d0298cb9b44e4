/*
 * Resolves PriceInfoDao for Dagger from the AppDatabase: get() queries the database provider each
 * time, and the static provider method forwards the result to AppModule.INSTANCE.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.PriceInfoDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePriceInfoDaoFactory implements Factory<PriceInfoDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidePriceInfoDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PriceInfoDao get() {
    return providePriceInfoDao(databaseProvider.get());
  }

  public static AppModule_ProvidePriceInfoDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidePriceInfoDaoFactory(databaseProvider);
  }

  public static PriceInfoDao providePriceInfoDao(AppDatabase database) {
    // No caching happens in this factory; any reuse of the AppDatabase or DAO comes from the
    // provider and module it delegates to. A null DAO throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePriceInfoDao(database));
  }
}
