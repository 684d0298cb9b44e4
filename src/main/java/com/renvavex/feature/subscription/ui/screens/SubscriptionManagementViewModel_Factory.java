/*
 * Supplies SubscriptionManagementViewModel instances to Dagger from a stored
 * SubscriptionRepository provider. The constructor and create only keep the provider. get resolves
 * it on every call and forwards the repository through newInstance, so the view model is built
 * with whatever the provider returns at that point.
 */
package com.renvavex.feature.subscription.ui.screens;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionManagementViewModel_Factory implements Factory<SubscriptionManagementViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SubscriptionManagementViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionManagementViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static SubscriptionManagementViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SubscriptionManagementViewModel_Factory(subscriptionRepositoryProvider);
  }

  /**
   * Skips the provider when a repository is already at hand.
   */
  public static SubscriptionManagementViewModel newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new SubscriptionManagementViewModel(subscriptionRepository);
  }
}
