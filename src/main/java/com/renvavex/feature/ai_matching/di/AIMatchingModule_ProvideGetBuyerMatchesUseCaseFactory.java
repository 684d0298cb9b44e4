/*
 * Supplies GetBuyerMatchesUseCase objects to Dagger through AIMatchingModule's provider method,
 * feeding it the AIMatchRepository from an injected provider. get() resolves the repository and
 * hands it to the static provideGetBuyerMatchesUseCase, so both entry points reach the module the
 * same way.
 */
package com.renvavex.feature.ai_matching.di;

import com.renvavex.core.repository.AIMatchRepository;
import com.renvavex.feature.ai_matching.domain.usecases.GetBuyerMatchesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AIMatchingModule_ProvideGetBuyerMatchesUseCaseFactory implements Factory<GetBuyerMatchesUseCase> {
  private final Provider<AIMatchRepository> repositoryProvider;

  public AIMatchingModule_ProvideGetBuyerMatchesUseCaseFactory(
      Provider<AIMatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBuyerMatchesUseCase get() {
    // The repository provider is asked again on every call, and nothing is cached in this factory.
    return provideGetBuyerMatchesUseCase(repositoryProvider.get());
  }

  public static AIMatchingModule_ProvideGetBuyerMatchesUseCaseFactory create(
      Provider<AIMatchRepository> repositoryProvider) {
    return new AIMatchingModule_ProvideGetBuyerMatchesUseCaseFactory(repositoryProvider);
  }

  public static GetBuyerMatchesUseCase provideGetBuyerMatchesUseCase(AIMatchRepository repository) {
    // checkNotNullFromProvides throws if the module returns null, so a caller of this method never
    // receives a null use case.
    return Preconditions.checkNotNullFromProvides(AIMatchingModule.INSTANCE.provideGetBuyerMatchesUseCase(repository));
  }
}
