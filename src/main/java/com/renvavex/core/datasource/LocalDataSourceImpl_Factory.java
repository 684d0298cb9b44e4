/*
 * Builds LocalDataSourceImpl objects for Dagger from four DAO providers. The constructor or
 * create() stores the providers. Each get() pulls one DAO from every provider and hands them to
 * newInstance, which calls the LocalDataSourceImpl constructor. Nothing is cached here, so every
 * get() call yields a new LocalDataSourceImpl, while whether the DAOs are shared depends on the
 * providers passed in.
 */
package com.renvavex.core.datasource;

import com.renvavex.core.database.dao.AgreementDao;
import com.renvavex.core.database.dao.NotificationDao;
import com.renvavex.core.database.dao.SubscriptionDao;
import com.renvavex.core.database.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSourceImpl_Factory implements Factory<LocalDataSourceImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<AgreementDao> agreementDaoProvider;

  public LocalDataSourceImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<AgreementDao> agreementDaoProvider) {
    this.userDaoProvider = userDaoProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.agreementDaoProvider = agreementDaoProvider;
  }

  @Override
  public LocalDataSourceImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in the order user,
    // notification, subscription, agreement, and a provider that throws stops the ones after it.
    return newInstance(userDaoProvider.get(), notificationDaoProvider.get(), subscriptionDaoProvider.get(), agreementDaoProvider.get());
  }

  public static LocalDataSourceImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<AgreementDao> agreementDaoProvider) {
    return new LocalDataSourceImpl_Factory(userDaoProvider, notificationDaoProvider, subscriptionDaoProvider, agreementDaoProvider);
  }

  /**
   * Static path for callers that already hold DAO instances and want to skip the providers; it
   * passes the four DAOs to the LocalDataSourceImpl constructor in the same order it receives
   * them.
   */
  public static LocalDataSourceImpl newInstance(UserDao userDao, NotificationDao notificationDao,
      SubscriptionDao subscriptionDao, AgreementDao agreementDao) {
    return new LocalDataSourceImpl(userDao, notificationDao, subscriptionDao, agreementDao);
  }
}
