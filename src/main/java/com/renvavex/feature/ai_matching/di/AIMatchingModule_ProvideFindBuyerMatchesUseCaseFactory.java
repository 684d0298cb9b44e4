/*
 * Supplies FindBuyerMatchesUseCase objects to Dagger by calling the provider method on
 * AIMatchingModule's shared INSTANCE, feeding it the AIMatchRepository from an injected provider.
 * Both get() and the static provideFindBuyerMatchesUseCase end in the same module call.
 */
package com.renvavex.feature.ai_matching.di;

import com.renvavex.core.repository.AIMatchRepository;
import com.renvavex.feature.ai_matching.domain.usecases.FindBuyerMatchesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AIMatchingModule_ProvideFindBuyerMatchesUseCaseFactory implements Factory<FindBuyerMatchesUseCase> {
  /**
   * This provider is called on each get(), and the factory caches neither the repository nor the
   * use case.
   */
  private final Provider<AIMatchRepository> repositoryProvider;

  public AIMatchingModule_ProvideFindBuyerMatchesUseCaseFactory(
      Provider<AIMatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindBuyerMatchesUseCase get() {
    return provideFindBuyerMatchesUseCase(repositoryProvider.get());
  }

  public static AIMatchingModule_ProvideFindBuyerMatchesUseCaseFactory create(
      Provider<AIMatchRepository> repositoryProvider) {
    return new AIMatchingModule_ProvideFindBuyerMatchesUseCaseFactory(repositoryProvider);
  }

  public static FindBuyerMatchesUseCase provideFindBuyerMatchesUseCase(
      AIMatchRepository repository) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(AIMatchingModule.INSTANCE.provideFindBuyerMatchesUseCase(repository));
  }
}
