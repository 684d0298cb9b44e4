/*
 * Builds SubscriptionDetailViewModel objects for Dagger around a stored provider of
 * SubscriptionRepository. The constructor and create only keep the provider. Each time get runs,
 * the provider is asked for a repository, and that repository goes to newInstance, which calls the
 * view model constructor.
 */
package com.renvavex.feature.subscription.navigation;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDetailViewModel_Factory implements Factory<SubscriptionDetailViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SubscriptionDetailViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionDetailViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static SubscriptionDetailViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SubscriptionDetailViewModel_Factory(subscriptionRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static SubscriptionDetailViewModel newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new SubscriptionDetailViewModel(subscriptionRepository);
  }
}
