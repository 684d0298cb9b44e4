/*
 * Wraps the KeyModule string for CreatePromotionViewModel in a stateless factory whose single
 * instance is shared.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreatePromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Returns the module string after Dagger's non-null check.
    return Preconditions.checkNotNullFromProvides(CreatePromotionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create() first touches it, so the instance is made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CreatePromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
