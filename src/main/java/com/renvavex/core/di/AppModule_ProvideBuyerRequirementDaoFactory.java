/*
 * Supplies BuyerRequirementDao instances by routing the AppDatabase from the stored provider into
 * AppModule.provideBuyerRequirementDao. The factory itself holds no DAO and no database, only the
 * provider.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.BuyerRequirementDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBuyerRequirementDaoFactory implements Factory<BuyerRequirementDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideBuyerRequirementDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BuyerRequirementDao get() {
    return provideBuyerRequirementDao(databaseProvider.get());
  }

  public static AppModule_ProvideBuyerRequirementDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideBuyerRequirementDaoFactory(databaseProvider);
  }

  public static BuyerRequirementDao provideBuyerRequirementDao(AppDatabase database) {
    // Static entry point used both by get() and by code that already has an AppDatabase. It fails
    // fast with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBuyerRequirementDao(database));
  }
}
