/*
 * Exposes PromotionViewModel's key string as a factory, using one shared instance because the
 * factory has no state.
 */
package com.renvavex.feature.promotion.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null-checks the module's string.
    return Preconditions.checkNotNullFromProvides(PromotionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class-initialization holder: INSTANCE is built on the first create() call, exactly once.
   */
  private static final class InstanceHolder {
    private static final PromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
