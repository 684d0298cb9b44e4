/*
 * Creates PromotionManagementViewModel instances for Dagger. The view model takes no constructor
 * arguments, so one stateless factory serves all requests. get still returns a fresh view model
 * each time.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;

public final class PromotionManagementViewModel_Factory implements Factory<PromotionManagementViewModel> {
  @Override
  public PromotionManagementViewModel get() {
    return newInstance();
  }

  /**
   * Returns the shared instance held in InstanceHolder.
   */
  public static PromotionManagementViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionManagementViewModel newInstance() {
    return new PromotionManagementViewModel();
  }

  private static final class InstanceHolder {
    private static final PromotionManagementViewModel_Factory INSTANCE = new PromotionManagementViewModel_Factory();
  }
}
