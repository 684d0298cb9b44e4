/*
 * Exposes the string from SupplierOnboardingViewModel_HiltModules.KeyModule as a Factory<String>,
 * with get delegating to the static provide. create returns a single shared instance held in a
 * lazily loaded nested class.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupplierOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupplierOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupplierOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplierOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
