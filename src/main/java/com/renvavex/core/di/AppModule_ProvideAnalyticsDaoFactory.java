/*
 * Turns the AppDatabase provider into an AnalyticsDao provider: create() or the constructor keeps
 * the database provider, and get() calls provideAnalyticsDao with whatever database it returns.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.AnalyticsDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsDaoFactory implements Factory<AnalyticsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAnalyticsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnalyticsDao get() {
    return provideAnalyticsDao(databaseProvider.get());
  }

  public static AppModule_ProvideAnalyticsDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAnalyticsDaoFactory(databaseProvider);
  }

  public static AnalyticsDao provideAnalyticsDao(AppDatabase database) {
    // Whether the same AnalyticsDao comes back on repeated calls is decided by AppModule, not
    // here; this line only forwards the database and rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsDao(database));
  }
}
