/*
 * Constructs ApplyPromotionUseCase directly from a repository, without going through any module.
 * get() resolves the provider and hands the result to newInstance, which calls the constructor, so
 * every get() yields a new use case.
 */
package com.renvavex.feature.promotion.domain.usecases;

import com.renvavex.core.repository.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyPromotionUseCase_Factory implements Factory<ApplyPromotionUseCase> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public ApplyPromotionUseCase_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public ApplyPromotionUseCase get() {
    // The repository is fetched at call time, not when the factory is created.
    return newInstance(promotionRepositoryProvider.get());
  }

  public static ApplyPromotionUseCase_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new ApplyPromotionUseCase_Factory(promotionRepositoryProvider);
  }

  public static ApplyPromotionUseCase newInstance(PromotionRepository promotionRepository) {
    return new ApplyPromotionUseCase(promotionRepository);
  }
}
