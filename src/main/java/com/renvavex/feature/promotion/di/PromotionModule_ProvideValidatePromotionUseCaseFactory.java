/*
 * Produces a ValidatePromotionUseCase by delegating to PromotionModule.INSTANCE with a repository
 * pulled from the stored provider. The static provide method can also be called directly with a
 * repository already in hand. get() just resolves the provider first and forwards to it, and it
 * does both steps again on every call.
 */
package com.renvavex.feature.promotion.di;

import com.renvavex.core.repository.PromotionRepository;
import com.renvavex.feature.promotion.domain.usecases.ValidatePromotionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionModule_ProvideValidatePromotionUseCaseFactory implements Factory<ValidatePromotionUseCase> {
  private final Provider<PromotionRepository> repositoryProvider;

  public PromotionModule_ProvideValidatePromotionUseCaseFactory(
      Provider<PromotionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidatePromotionUseCase get() {
    return provideValidatePromotionUseCase(repositoryProvider.get());
  }

  public static PromotionModule_ProvideValidatePromotionUseCaseFactory create(
      Provider<PromotionRepository> repositoryProvider) {
    return new PromotionModule_ProvideValidatePromotionUseCaseFactory(repositoryProvider);
  }

  public static ValidatePromotionUseCase provideValidatePromotionUseCase(
      PromotionRepository repository) {
    // The module's return value is null-checked before it leaves the factory.
    return Preconditions.checkNotNullFromProvides(PromotionModule.INSTANCE.provideValidatePromotionUseCase(repository));
  }
}
