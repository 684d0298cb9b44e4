/*
 * Creates HasUserUsedFreeTrialUseCase for Dagger. get() resolves the SubscriptionRepository
 * provider and passes the result to newInstance, which calls the use case constructor, so each
 * call returns a new use case.
 */
package com.renvavex.feature.subscription.domain.models;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasUserUsedFreeTrialUseCase_Factory implements Factory<HasUserUsedFreeTrialUseCase> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public HasUserUsedFreeTrialUseCase_Factory(
      Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasUserUsedFreeTrialUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; a new factory is returned each time.
   */
  public static HasUserUsedFreeTrialUseCase_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new HasUserUsedFreeTrialUseCase_Factory(repositoryProvider);
  }

  public static HasUserUsedFreeTrialUseCase newInstance(SubscriptionRepository repository) {
    return new HasUserUsedFreeTrialUseCase(repository);
  }
}
