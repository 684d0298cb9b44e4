/*
 * Provides SupplierMatchesViewModel's class-name key as a Dagger Factory of String, using a single
 * shared instance that is created the first time create runs.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupplierMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws rather than pass on a null key from KeyModule.provide.
    return Preconditions.checkNotNullFromProvides(SupplierMatchesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupplierMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplierMatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
