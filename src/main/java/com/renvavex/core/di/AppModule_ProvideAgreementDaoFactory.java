/*
 * Resolves an AgreementDao for Dagger by asking the database provider for the AppDatabase on each
 * get() and handing it to AppModule.INSTANCE.provideAgreementDao.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.AgreementDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAgreementDaoFactory implements Factory<AgreementDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAgreementDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AgreementDao get() {
    return provideAgreementDao(databaseProvider.get());
  }

  public static AppModule_ProvideAgreementDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAgreementDaoFactory(databaseProvider);
  }

  public static AgreementDao provideAgreementDao(AppDatabase database) {
    // The module result is null-checked, and a null return becomes a NullPointerException raised
    // at injection time. The static method also lets callers that already have an AppDatabase
    // bypass the provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAgreementDao(database));
  }
}
