/*
 * Provides RevenueDao to Dagger. It stores only the AppDatabase provider, and each get() resolves
 * the database and passes it through provideRevenueDao to AppModule.INSTANCE.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.RevenueDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRevenueDaoFactory implements Factory<RevenueDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideRevenueDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RevenueDao get() {
    // The database is asked for anew on every call, so how long one AppDatabase lives is set by
    // the provider's binding, not by this factory.
    return provideRevenueDao(databaseProvider.get());
  }

  public static AppModule_ProvideRevenueDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideRevenueDaoFactory(databaseProvider);
  }

  public static RevenueDao provideRevenueDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRevenueDao(database));
  }
}
