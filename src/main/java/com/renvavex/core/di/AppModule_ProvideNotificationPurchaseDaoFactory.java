/*
 * Builds NotificationPurchaseDao for Dagger. It keeps the AppDatabase provider passed to its
 * constructor or create(). On every get() it fetches the database and lets
 * provideNotificationPurchaseDao ask the AppModule singleton for the DAO.
 */
package com.renvavex.core.di;

import com.renvavex.core.database.dao.NotificationPurchaseDao;
import com.renvavex.core.database.entities.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationPurchaseDaoFactory implements Factory<NotificationPurchaseDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideNotificationPurchaseDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationPurchaseDao get() {
    return provideNotificationPurchaseDao(databaseProvider.get());
  }

  public static AppModule_ProvideNotificationPurchaseDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideNotificationPurchaseDaoFactory(databaseProvider);
  }

  public static NotificationPurchaseDao provideNotificationPurchaseDao(AppDatabase database) {
    // checkNotNullFromProvides raises NullPointerException on a null module result, so consumers
    // of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationPurchaseDao(database));
  }
}
