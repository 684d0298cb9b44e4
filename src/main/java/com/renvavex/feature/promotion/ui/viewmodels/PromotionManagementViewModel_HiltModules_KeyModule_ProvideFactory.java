/*
 * Hands Dagger the PromotionManagementViewModel key string from KeyModule.provide. A null from
 * provide causes a NullPointerException instead of a null value. Since the factory holds no state,
 * create returns a single instance that is built on first use.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
