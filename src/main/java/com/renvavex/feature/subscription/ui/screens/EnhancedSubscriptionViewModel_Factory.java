/*
 * Creates EnhancedSubscriptionViewModel instances for Dagger from a SubscriptionRepository
 * provider stored at construction. Each get call asks the provider for a repository at that moment
 * and passes it through newInstance to the view model constructor. create is a static wrapper
 * around the constructor.
 */
package com.renvavex.feature.subscription.ui.screens;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedSubscriptionViewModel_Factory implements Factory<EnhancedSubscriptionViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public EnhancedSubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public EnhancedSubscriptionViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static EnhancedSubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new EnhancedSubscriptionViewModel_Factory(subscriptionRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static EnhancedSubscriptionViewModel newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new EnhancedSubscriptionViewModel(subscriptionRepository);
  }
}
