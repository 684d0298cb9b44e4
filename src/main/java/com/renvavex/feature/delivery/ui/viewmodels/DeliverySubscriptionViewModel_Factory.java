/*
 * Builds DeliverySubscriptionViewModel from user, subscription, financial and revenue
 * repositories. The factory stores one provider per repository, set through the constructor or the
 * static create. Each get call asks all four providers for a value, in that order, and passes the
 * results to newInstance, which calls the view model constructor. newInstance can also be used on
 * its own when the repositories are already at hand.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.FinancialRepository;
import com.renvavex.core.repository.RevenueRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliverySubscriptionViewModel_Factory implements Factory<DeliverySubscriptionViewModel> {
  /**
   * Holding providers instead of repositories defers resolution to each get call, so whether
   * repositories are shared between view models depends on each provider's scope.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<FinancialRepository> financialRepositoryProvider;

  private final Provider<RevenueRepository> revenueRepositoryProvider;

  public DeliverySubscriptionViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.financialRepositoryProvider = financialRepositoryProvider;
    this.revenueRepositoryProvider = revenueRepositoryProvider;
  }

  @Override
  public DeliverySubscriptionViewModel get() {
    // Nothing is cached: two get calls yield two view models, each holding whatever its providers
    // returned at that moment.
    return newInstance(userRepositoryProvider.get(), subscriptionRepositoryProvider.get(), financialRepositoryProvider.get(), revenueRepositoryProvider.get());
  }

  public static DeliverySubscriptionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider) {
    return new DeliverySubscriptionViewModel_Factory(userRepositoryProvider, subscriptionRepositoryProvider, financialRepositoryProvider, revenueRepositoryProvider);
  }

  public static DeliverySubscriptionViewModel newInstance(UserRepository userRepository,
      SubscriptionRepository subscriptionRepository, FinancialRepository financialRepository,
      RevenueRepository revenueRepository) {
    // Arguments keep the constructor's order of user, subscription, financial, revenue.
    return new DeliverySubscriptionViewModel(userRepository, subscriptionRepository, financialRepository, revenueRepository);
  }
}
