/*
 * Creates SubscriptionSetupViewModel objects for Dagger. A SubscriptionRepository provider is kept
 * from construction, asked for a repository inside get, and the result is passed through
 * newInstance to the view model constructor.
 */
package com.renvavex.feature_onboarding_bank.ui;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionSetupViewModel_Factory implements Factory<SubscriptionSetupViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SubscriptionSetupViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionSetupViewModel get() {
    // Each get call resolves the repository again and builds a separate view model, so callers do
    // not share instances through this factory.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static SubscriptionSetupViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SubscriptionSetupViewModel_Factory(subscriptionRepositoryProvider);
  }

  /**
   * Constructs the view model from a repository the caller already holds, bypassing the provider.
   */
  public static SubscriptionSetupViewModel newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new SubscriptionSetupViewModel(subscriptionRepository);
  }
}
