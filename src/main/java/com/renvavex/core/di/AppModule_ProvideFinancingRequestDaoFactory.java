/*
 * Connects the AppDatabase provider to FinancingRequestDao consumers: each get() asks the provider
 * for the database, then passes it through provideFinancingRequestDao to the AppModule singleton.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.FinancingRequestDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFinancingRequestDaoFactory implements Factory<FinancingRequestDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideFinancingRequestDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FinancingRequestDao get() {
    return provideFinancingRequestDao(databaseProvider.get());
  }

  public static AppModule_ProvideFinancingRequestDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideFinancingRequestDaoFactory(databaseProvider);
  }

  public static FinancingRequestDao provideFinancingRequestDao(AppDatabase database) {
    // The database argument reaches AppModule unchanged; only the return value is checked, and a
    // null one throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFinancingRequestDao(database));
  }
}
