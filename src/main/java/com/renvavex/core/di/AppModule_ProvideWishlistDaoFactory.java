/*
 * Provides WishlistDao to Dagger by passing the AppDatabase from the stored provider into
 * AppModule.INSTANCE.provideWishlistDao each time get() runs.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.WishlistDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWishlistDaoFactory implements Factory<WishlistDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideWishlistDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WishlistDao get() {
    return provideWishlistDao(databaseProvider.get());
  }

  public static AppModule_ProvideWishlistDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideWishlistDaoFactory(databaseProvider);
  }

  public static WishlistDao provideWishlistDao(AppDatabase database) {
    // Usable directly with an existing AppDatabase, skipping the provider. The module result is
    // checked, and a null one throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWishlistDao(database));
  }
}
