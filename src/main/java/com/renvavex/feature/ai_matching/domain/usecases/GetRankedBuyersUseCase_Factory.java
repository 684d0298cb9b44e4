/*
 * Creates GetRankedBuyersUseCase objects by calling their constructor with an AIMatchRepository
 * resolved from a Dagger provider. The provider is stored at construction and queried only inside
 * get(), which delegates to the static newInstance.
 */
package com.renvavex.feature.ai_matching.domain.usecases;

import com.renvavex.core.repository.AIMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRankedBuyersUseCase_Factory implements Factory<GetRankedBuyersUseCase> {
  private final Provider<AIMatchRepository> aiMatchRepositoryProvider;

  public GetRankedBuyersUseCase_Factory(Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    this.aiMatchRepositoryProvider = aiMatchRepositoryProvider;
  }

  @Override
  public GetRankedBuyersUseCase get() {
    // Each call repeats the provider lookup and returns a separate use case instance.
    return newInstance(aiMatchRepositoryProvider.get());
  }

  public static GetRankedBuyersUseCase_Factory create(
      Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    return new GetRankedBuyersUseCase_Factory(aiMatchRepositoryProvider);
  }

  public static GetRankedBuyersUseCase newInstance(AIMatchRepository aiMatchRepository) {
    return new GetRankedBuyersUseCase(aiMatchRepository);
  }
}
