/*
 * Creates GetBuyerMatchesUseCase through its constructor, supplying an AIMatchRepository from an
 * injected Dagger provider. get() looks up the repository and hands it to newInstance, and a
 * direct call to newInstance skips the provider.
 */
package com.renvavex.feature.ai_matching.domain.usecases;

import com.renvavex.core.repository.AIMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBuyerMatchesUseCase_Factory implements Factory<GetBuyerMatchesUseCase> {
  /**
   * Yields the AIMatchRepository instance that each get() passes to the use case constructor.
   */
  private final Provider<AIMatchRepository> aiMatchingServiceProvider;

  public GetBuyerMatchesUseCase_Factory(Provider<AIMatchRepository> aiMatchingServiceProvider) {
    this.aiMatchingServiceProvider = aiMatchingServiceProvider;
  }

  @Override
  public GetBuyerMatchesUseCase get() {
    return newInstance(aiMatchingServiceProvider.get());
  }

  public static GetBuyerMatchesUseCase_Factory create(
      Provider<AIMatchRepository> aiMatchingServiceProvider) {
    return new GetBuyerMatchesUseCase_Factory(aiMatchingServiceProvider);
  }

  public static GetBuyerMatchesUseCase newInstance(AIMatchRepository aiMatchingService) {
    return new GetBuyerMatchesUseCase(aiMatchingService);
  }
}
