/*
 * Creates CancelSubscriptionUseCase for Dagger. On each get() call it resolves a
 * SubscriptionRepository from the stored provider and passes it through newInstance to the use
 * case constructor.
 */
package com.renvavex.feature.subscription.domain.models;

import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSubscriptionUseCase_Factory implements Factory<CancelSubscriptionUseCase> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public CancelSubscriptionUseCase_Factory(Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelSubscriptionUseCase get() {
    // The repository is fetched per call, so the use case gets whatever instance the provider's
    // binding returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CancelSubscriptionUseCase_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new CancelSubscriptionUseCase_Factory(repositoryProvider);
  }

  public static CancelSubscriptionUseCase newInstance(SubscriptionRepository repository) {
    return new CancelSubscriptionUseCase(repository);
  }
}
