/*
 * Creates GetActivePromotionsUseCase objects by calling its constructor with a repository.
 * create() captures the provider, and get() asks it for a repository and passes that to
 * newInstance. newInstance performs the plain constructor call, giving a fresh object for each
 * get().
 */
package com.renvavex.feature.promotion.domain.usecases;

import com.renvavex.core.repository.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivePromotionsUseCase_Factory implements Factory<GetActivePromotionsUseCase> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public GetActivePromotionsUseCase_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public GetActivePromotionsUseCase get() {
    return newInstance(promotionRepositoryProvider.get());
  }

  public static GetActivePromotionsUseCase_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new GetActivePromotionsUseCase_Factory(promotionRepositoryProvider);
  }

  /**
   * Usable without a provider when a repository is already at hand.
   */
  public static GetActivePromotionsUseCase newInstance(PromotionRepository promotionRepository) {
    return new GetActivePromotionsUseCase(promotionRepository);
  }
}
