/*
 * Creates UpdateSubscriptionStatusUseCase for Dagger. It stores a SubscriptionRepository provider,
 * resolves it on every get() call and hands the result to newInstance, which calls the use case
 * constructor.
 */
package com.renvavex.feature.subscription.domain.models;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSubscriptionStatusUseCase_Factory implements Factory<UpdateSubscriptionStatusUseCase> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  /**
   * Stores the provider without checking it; a null provider surfaces as a NullPointerException on
   * the first get().
   */
  public UpdateSubscriptionStatusUseCase_Factory(
      Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSubscriptionStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateSubscriptionStatusUseCase_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new UpdateSubscriptionStatusUseCase_Factory(repositoryProvider);
  }

  public static UpdateSubscriptionStatusUseCase newInstance(SubscriptionRepository repository) {
    return new UpdateSubscriptionStatusUseCase(repository);
  }
}
