/*
 * Builds PromotionDetailsViewModel objects for Dagger. On each get call it pulls a
 * PromotionRepository from the stored provider and passes it to the view model constructor.
 * newInstance does the same construction for callers that already hold a repository.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import com.renvavex.core.repository.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionDetailsViewModel_Factory implements Factory<PromotionDetailsViewModel> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public PromotionDetailsViewModel_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public PromotionDetailsViewModel get() {
    // The provider is asked again on every call. Whether view models share one repository
    // therefore depends on how that provider is scoped.
    return newInstance(promotionRepositoryProvider.get());
  }

  public static PromotionDetailsViewModel_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new PromotionDetailsViewModel_Factory(promotionRepositoryProvider);
  }

  /**
   * A new view model is made on every call.
   */
  public static PromotionDetailsViewModel newInstance(PromotionRepository promotionRepository) {
    return new PromotionDetailsViewModel(promotionRepository);
  }
}
