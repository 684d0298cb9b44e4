/*
 * Supplies the PromotionScreenViewModel key string to Dagger through get or the static provide. It
 * throws a NullPointerException if KeyModule.provide yields null. create always returns one
 * shared, lazily created instance.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
