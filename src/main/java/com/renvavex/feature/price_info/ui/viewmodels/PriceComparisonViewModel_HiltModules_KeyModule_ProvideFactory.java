/*
 * Wraps KeyModule.provide() as a Dagger Factory<String>. get() and the static provide() both
 * return the class-name key after Preconditions.checkNotNullFromProvides rejects a null.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceComparisonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceComparisonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceComparisonViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is initialized the first time create() reads INSTANCE, so one factory is
   * created lazily and shared by every caller.
   */
  private static final class InstanceHolder {
    private static final PriceComparisonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceComparisonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
