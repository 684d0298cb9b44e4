/*
 * Supplies SyncDao by fetching the AppDatabase from its provider at each get() and forwarding it
 * to AppModule.INSTANCE.provideSyncDao through the static method.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.SyncDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSyncDaoFactory implements Factory<SyncDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSyncDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyncDao get() {
    return provideSyncDao(databaseProvider.get());
  }

  public static AppModule_ProvideSyncDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSyncDaoFactory(databaseProvider);
  }

  public static SyncDao provideSyncDao(AppDatabase database) {
    // checkNotNullFromProvides ensures callers never see a null SyncDao; a null module result
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncDao(database));
  }
}
