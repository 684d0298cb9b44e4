/*
 * Hands Dagger an AIMatchDao taken from the app database: get() fetches the AppDatabase from its
 * provider and passes it to provideAIMatchDao, which delegates to the AppModule singleton.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.AIMatchDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAIMatchDaoFactory implements Factory<AIMatchDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAIMatchDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AIMatchDao get() {
    return provideAIMatchDao(databaseProvider.get());
  }

  public static AppModule_ProvideAIMatchDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAIMatchDaoFactory(databaseProvider);
  }

  public static AIMatchDao provideAIMatchDao(AppDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing DAO fails here rather than later at the consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAIMatchDao(database));
  }
}
