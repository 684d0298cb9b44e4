/*
 * Makes the PromotionAnalyticsViewModel key string available as a Factory. Because the factory
 * carries no fields, create() hands out one shared instance.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on this first access, which builds INSTANCE once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast on null.
    return Preconditions.checkNotNullFromProvides(PromotionAnalyticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
