/*
 * Creates PromotionAnalyticsViewModel from a single PromotionRepository. The stored provider is
 * resolved in get(), which then calls newInstance and so the constructor, and a new view model
 * results from each call.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import com.renvavex.core.repository.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionAnalyticsViewModel_Factory implements Factory<PromotionAnalyticsViewModel> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public PromotionAnalyticsViewModel_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public PromotionAnalyticsViewModel get() {
    return newInstance(promotionRepositoryProvider.get());
  }

  public static PromotionAnalyticsViewModel_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new PromotionAnalyticsViewModel_Factory(promotionRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already have a repository, and it performs no extra
   * checks.
   */
  public static PromotionAnalyticsViewModel newInstance(PromotionRepository promotionRepository) {
    return new PromotionAnalyticsViewModel(promotionRepository);
  }
}
