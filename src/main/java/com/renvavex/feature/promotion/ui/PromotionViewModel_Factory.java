/*
 * Assembles a PromotionViewModel from three use cases, each obtained through its own provider. The
 * container passes the providers to create(), and get() then resolves all three and forwards them
 * to newInstance, which calls the view model constructor. Nothing is cached, so every get() builds
 * a new view model and asks every provider again.
 */
package com.renvavex.feature.promotion.ui;

import com.renvavex.feature.promotion.domain.usecases.ApplyPromotionUseCase;
import com.renvavex.feature.promotion.domain.usecases.GetActivePromotionsUseCase;
import com.renvavex.feature.promotion.domain.usecases.ValidatePromotionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  /**
   * The provider fields are held unresolved and are only queried inside get().
   */
  private final Provider<GetActivePromotionsUseCase> getActivePromotionsUseCaseProvider;

  private final Provider<ValidatePromotionUseCase> validatePromotionUseCaseProvider;

  private final Provider<ApplyPromotionUseCase> applyPromotionUseCaseProvider;

  public PromotionViewModel_Factory(
      Provider<GetActivePromotionsUseCase> getActivePromotionsUseCaseProvider,
      Provider<ValidatePromotionUseCase> validatePromotionUseCaseProvider,
      Provider<ApplyPromotionUseCase> applyPromotionUseCaseProvider) {
    this.getActivePromotionsUseCaseProvider = getActivePromotionsUseCaseProvider;
    this.validatePromotionUseCaseProvider = validatePromotionUseCaseProvider;
    this.applyPromotionUseCaseProvider = applyPromotionUseCaseProvider;
  }

  @Override
  public PromotionViewModel get() {
    // Providers are read in the same order as the constructor's parameters: active promotions,
    // then validation, then apply. If one of them throws, the later ones are not asked.
    return newInstance(getActivePromotionsUseCaseProvider.get(), validatePromotionUseCaseProvider.get(), applyPromotionUseCaseProvider.get());
  }

  public static PromotionViewModel_Factory create(
      Provider<GetActivePromotionsUseCase> getActivePromotionsUseCaseProvider,
      Provider<ValidatePromotionUseCase> validatePromotionUseCaseProvider,
      Provider<ApplyPromotionUseCase> applyPromotionUseCaseProvider) {
    return new PromotionViewModel_Factory(getActivePromotionsUseCaseProvider, validatePromotionUseCaseProvider, applyPromotionUseCaseProvider);
  }

  public static PromotionViewModel newInstance(GetActivePromotionsUseCase getActivePromotionsUseCase,
      ValidatePromotionUseCase validatePromotionUseCase,
      ApplyPromotionUseCase applyPromotionUseCase) {
    // Direct construction, also callable by code that already holds the use cases.
    return new PromotionViewModel(getActivePromotionsUseCase, validatePromotionUseCase, applyPromotionUseCase);
  }
}
