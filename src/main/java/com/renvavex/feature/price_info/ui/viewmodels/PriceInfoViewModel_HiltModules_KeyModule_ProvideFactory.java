/*
 * Exposes the PriceInfoViewModel class-name key as a Factory<String>. get() and provide() delegate
 * to KeyModule.provide() and reject a null result.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers creation of the single factory until create() first runs, and the
   * JVM's class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final PriceInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
