/*
 * Builds a GetActivePromotionsUseCase through the PromotionModule singleton, using a repository
 * taken from the injected provider. create() only stores the provider, and the repository is not
 * resolved until get(). Each get() repeats the lookup and the module call, so this factory holds
 * no built instance.
 */
package com.renvavex.feature.promotion.di;

import com.renvavex.core.repository.PromotionRepository;
import com.renvavex.feature.promotion.domain.usecases.GetActivePromotionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionModule_ProvideGetActivePromotionsUseCaseFactory implements Factory<GetActivePromotionsUseCase> {
  private final Provider<PromotionRepository> repositoryProvider;

  public PromotionModule_ProvideGetActivePromotionsUseCaseFactory(
      Provider<PromotionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActivePromotionsUseCase get() {
    return provideGetActivePromotionsUseCase(repositoryProvider.get());
  }

  public static PromotionModule_ProvideGetActivePromotionsUseCaseFactory create(
      Provider<PromotionRepository> repositoryProvider) {
    return new PromotionModule_ProvideGetActivePromotionsUseCaseFactory(repositoryProvider);
  }

  public static GetActivePromotionsUseCase provideGetActivePromotionsUseCase(
      PromotionRepository repository) {
    // A null result from the module becomes an immediate exception here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(PromotionModule.INSTANCE.provideGetActivePromotionsUseCase(repository));
  }
}
