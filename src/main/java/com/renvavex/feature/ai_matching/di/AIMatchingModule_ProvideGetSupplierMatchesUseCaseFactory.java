/*
 * Supplies GetSupplierMatchesUseCase objects to Dagger through the
 * provideGetSupplierMatchesUseCase method on AIMatchingModule's shared INSTANCE. The repository
 * arrives through a Provider and is resolved only when get() runs, then passed through the static
 * helper to the module.
 */
package com.renvavex.feature.ai_matching.di;

import com.renvavex.core.repository.AIMatchRepository;
import com.renvavex.feature.ai_matching.domain.usecases.GetSupplierMatchesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AIMatchingModule_ProvideGetSupplierMatchesUseCaseFactory implements Factory<GetSupplierMatchesUseCase> {
  private final Provider<AIMatchRepository> repositoryProvider;

  public AIMatchingModule_ProvideGetSupplierMatchesUseCaseFactory(
      Provider<AIMatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSupplierMatchesUseCase get() {
    // The repository is resolved at call time, so each get() repeats both the provider lookup and
    // the module call.
    return provideGetSupplierMatchesUseCase(repositoryProvider.get());
  }

  public static AIMatchingModule_ProvideGetSupplierMatchesUseCaseFactory create(
      Provider<AIMatchRepository> repositoryProvider) {
    return new AIMatchingModule_ProvideGetSupplierMatchesUseCaseFactory(repositoryProvider);
  }

  public static GetSupplierMatchesUseCase provideGetSupplierMatchesUseCase(
      AIMatchRepository repository) {
    // A null result from the module fails here with an exception rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AIMatchingModule.INSTANCE.provideGetSupplierMatchesUseCase(repository));
  }
}
