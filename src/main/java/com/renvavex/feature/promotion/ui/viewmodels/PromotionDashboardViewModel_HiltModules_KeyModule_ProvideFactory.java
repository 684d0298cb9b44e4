/*
 * Supplies the view model key string from
 * PromotionDashboardViewModel_HiltModules.KeyModule.provide through Dagger's Factory interface. A
 * null result throws a NullPointerException. Because the factory keeps no state, create always
 * hands out one shared instance.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionDashboardViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionDashboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the shared instance only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PromotionDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
