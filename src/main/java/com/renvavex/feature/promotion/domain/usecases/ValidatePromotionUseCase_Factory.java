/*
 * Makes ValidatePromotionUseCase instances from a PromotionRepository by direct construction. The
 * factory keeps only the repository provider, and each get() resolves it and forwards to
 * newInstance, so repeated calls build separate use cases. Whether those use cases share a
 * repository depends on how the provider is scoped.
 */
package com.renvavex.feature.promotion.domain.usecases;

import com.renvavex.core.repository.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatePromotionUseCase_Factory implements Factory<ValidatePromotionUseCase> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public ValidatePromotionUseCase_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public ValidatePromotionUseCase get() {
    return newInstance(promotionRepositoryProvider.get());
  }

  public static ValidatePromotionUseCase_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new ValidatePromotionUseCase_Factory(promotionRepositoryProvider);
  }

  /**
   * Static path that skips the provider entirely.
   */
  public static ValidatePromotionUseCase newInstance(PromotionRepository promotionRepository) {
    return new ValidatePromotionUseCase(promotionRepository);
  }
}
