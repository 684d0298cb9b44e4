/*
 * Supplies SubscribeToBuyerInsightsUseCase instances from a BuyerInsightsRepository provider that
 * is resolved only when needed. create wraps the provider without resolving it. get resolves it on
 * every call and hands the result to newInstance, so each get yields a newly constructed use case
 * even if the provider returns the same repository.
 */
package com.renvavex.core.domain.usecases;

import com.renvavex.core.repository.BuyerInsightsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeToBuyerInsightsUseCase_Factory implements Factory<SubscribeToBuyerInsightsUseCase> {
  private final Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider;

  public SubscribeToBuyerInsightsUseCase_Factory(
      Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider) {
    this.buyerInsightsRepositoryProvider = buyerInsightsRepositoryProvider;
  }

  @Override
  public SubscribeToBuyerInsightsUseCase get() {
    return newInstance(buyerInsightsRepositoryProvider.get());
  }

  public static SubscribeToBuyerInsightsUseCase_Factory create(
      Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider) {
    return new SubscribeToBuyerInsightsUseCase_Factory(buyerInsightsRepositoryProvider);
  }

  /**
   * Callable without any provider, for a caller that already holds a repository.
   */
  public static SubscribeToBuyerInsightsUseCase newInstance(
      BuyerInsightsRepository buyerInsightsRepository) {
    return new SubscribeToBuyerInsightsUseCase(buyerInsightsRepository);
  }
}
