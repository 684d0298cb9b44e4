/*
 * Creates SystemAnalyticsViewModel instances for Dagger. The factory stores four providers, for
 * UserRepository, ProductRepository, PaymentDao and AnalyticsDao. Each get takes one value from
 * every provider and passes them to newInstance, which calls the constructor. The static create
 * and newInstance give two entry points: create wraps providers, and newInstance takes
 * dependencies that are already resolved.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.database.dao.AnalyticsDao;
import com.renvavex.core.database.dao.PaymentDao;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemAnalyticsViewModel_Factory implements Factory<SystemAnalyticsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<AnalyticsDao> analyticsDaoProvider;

  /**
   * The parameters follow the constructor's order, and create repeats that order.
   */
  public SystemAnalyticsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<AnalyticsDao> analyticsDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.analyticsDaoProvider = analyticsDaoProvider;
  }

  @Override
  public SystemAnalyticsViewModel get() {
    // Each provider is called once per view model, in parameter order. Nothing is fetched before
    // get runs.
    return newInstance(userRepositoryProvider.get(), productRepositoryProvider.get(), paymentDaoProvider.get(), analyticsDaoProvider.get());
  }

  public static SystemAnalyticsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<AnalyticsDao> analyticsDaoProvider) {
    return new SystemAnalyticsViewModel_Factory(userRepositoryProvider, productRepositoryProvider, paymentDaoProvider, analyticsDaoProvider);
  }

  /**
   * Used directly when all four dependencies are already at hand.
   */
  public static SystemAnalyticsViewModel newInstance(UserRepository userRepository,
      ProductRepository productRepository, PaymentDao paymentDao, AnalyticsDao analyticsDao) {
    return new SystemAnalyticsViewModel(userRepository, productRepository, paymentDao, analyticsDao);
  }
}
