/*
 * Provides the class-name string from ProductPromotionViewModel_HiltModules.KeyModule as a
 * Factory<String>. get delegates to the static provide. create returns one shared instance from a
 * lazily initialised holder class.
 */
package com.renvavex.feature_onboarding_supplier.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductPromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws through checkNotNullFromProvides if KeyModule.provide yields null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductPromotionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductPromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductPromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
