/*
 * Produces PromotionScreenViewModel instances for Dagger through a no-argument constructor. One
 * stateless factory, reached through create, serves every request. Each get call still builds a
 * new view model.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;

public final class PromotionScreenViewModel_Factory implements Factory<PromotionScreenViewModel> {
  @Override
  public PromotionScreenViewModel get() {
    return newInstance();
  }

  /**
   * Returns the shared instance held in InstanceHolder.
   */
  public static PromotionScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionScreenViewModel newInstance() {
    return new PromotionScreenViewModel();
  }

  private static final class InstanceHolder {
    private static final PromotionScreenViewModel_Factory INSTANCE = new PromotionScreenViewModel_Factory();
  }
}
