/*
 * Supplies an ApplyPromotionUseCase by passing a repository to the shared PromotionModule
 * instance. The container calls create() once with a repository provider, then calls get()
 * whenever the use case is needed. Each get() fetches a repository and calls the module again, and
 * this class caches nothing.
 */
package com.renvavex.feature.promotion.di;

import com.renvavex.core.repository.PromotionRepository;
import com.renvavex.feature.promotion.domain.usecases.ApplyPromotionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionModule_ProvideApplyPromotionUseCaseFactory implements Factory<ApplyPromotionUseCase> {
  private final Provider<PromotionRepository> repositoryProvider;

  public PromotionModule_ProvideApplyPromotionUseCaseFactory(
      Provider<PromotionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplyPromotionUseCase get() {
    return provideApplyPromotionUseCase(repositoryProvider.get());
  }

  public static PromotionModule_ProvideApplyPromotionUseCaseFactory create(
      Provider<PromotionRepository> repositoryProvider) {
    return new PromotionModule_ProvideApplyPromotionUseCaseFactory(repositoryProvider);
  }

  public static ApplyPromotionUseCase provideApplyPromotionUseCase(PromotionRepository repository) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(PromotionModule.INSTANCE.provideApplyPromotionUseCase(repository));
  }
}
