/*
 * Connects the AppDatabase binding to SupplierOfferDao consumers: the constructor and create()
 * capture the database provider, and get() resolves it and calls provideSupplierOfferDao, which
 * delegates to the AppModule singleton.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.SupplierOfferDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSupplierOfferDaoFactory implements Factory<SupplierOfferDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSupplierOfferDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SupplierOfferDao get() {
    return provideSupplierOfferDao(databaseProvider.get());
  }

  public static AppModule_ProvideSupplierOfferDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSupplierOfferDaoFactory(databaseProvider);
  }

  public static SupplierOfferDao provideSupplierOfferDao(AppDatabase database) {
    // Rejects a null SupplierOfferDao with NullPointerException, so a module that cannot supply
    // the DAO fails where the dependency is built.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSupplierOfferDao(database));
  }
}
