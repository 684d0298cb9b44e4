/*
 * Exposes the PromotionDetailsViewModel key string through Dagger's Factory interface. It
 * delegates to KeyModule.provide and throws a NullPointerException if that returns null. One
 * stateless instance, created lazily in InstanceHolder, serves every call to create.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
