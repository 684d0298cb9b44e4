/*
 * Creates FindBuyerMatchesUseCase by calling its constructor with an AIMatchRepository taken from
 * a Dagger provider, not through a module method. get() resolves the repository and forwards it to
 * newInstance, which callers can also use directly with a repository they already hold.
 */
package com.renvavex.feature.ai_matching.domain.usecases;

import com.renvavex.core.repository.AIMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBuyerMatchesUseCase_Factory implements Factory<FindBuyerMatchesUseCase> {
  private final Provider<AIMatchRepository> aiMatchRepositoryProvider;

  public FindBuyerMatchesUseCase_Factory(Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    this.aiMatchRepositoryProvider = aiMatchRepositoryProvider;
  }

  @Override
  public FindBuyerMatchesUseCase get() {
    // A new use case object is constructed on every call.
    return newInstance(aiMatchRepositoryProvider.get());
  }

  public static FindBuyerMatchesUseCase_Factory create(
      Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    return new FindBuyerMatchesUseCase_Factory(aiMatchRepositoryProvider);
  }

  public static FindBuyerMatchesUseCase newInstance(AIMatchRepository aiMatchRepository) {
    return new FindBuyerMatchesUseCase(aiMatchRepository);
  }
}
