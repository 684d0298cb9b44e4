/*
 * Supplies the class-name string of SupplierSelectionViewModel as a Factory<String>. Both get and
 * the static provide delegate to SupplierSelectionViewModel_HiltModules.KeyModule.provide and
 * reject a null result. Callers obtain one shared instance through create.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupplierSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupplierSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create touches this holder class, and the JVM runs a class's
   * static initializer only once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final SupplierSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplierSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
