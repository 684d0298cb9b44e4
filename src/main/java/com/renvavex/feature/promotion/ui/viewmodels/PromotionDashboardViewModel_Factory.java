/*
 * Produces PromotionDashboardViewModel instances, each built from a repository taken from the
 * stored provider at the moment get() runs. newInstance holds the single constructor call, so
 * get() and direct callers build the view model the same way, and no instance is kept between
 * calls.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import com.renvavex.core.repository.PromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionDashboardViewModel_Factory implements Factory<PromotionDashboardViewModel> {
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public PromotionDashboardViewModel_Factory(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public PromotionDashboardViewModel get() {
    return newInstance(promotionRepositoryProvider.get());
  }

  public static PromotionDashboardViewModel_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new PromotionDashboardViewModel_Factory(promotionRepositoryProvider);
  }

  public static PromotionDashboardViewModel newInstance(PromotionRepository promotionRepository) {
    return new PromotionDashboardViewModel(promotionRepository);
  }
}
