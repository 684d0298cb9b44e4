/*
 * Wraps the PriceTrendViewModel class-name key from KeyModule.provide() as a Factory<String>,
 * rejecting a null result through checkNotNullFromProvides.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceTrendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceTrendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceTrendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, which creates the single shared
   * factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PriceTrendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceTrendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
