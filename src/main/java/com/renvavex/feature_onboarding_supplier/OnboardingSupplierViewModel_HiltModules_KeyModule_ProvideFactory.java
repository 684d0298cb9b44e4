/*
 * Exposes the string from OnboardingSupplierViewModel_HiltModules.KeyModule as a Factory<String>.
 * There is one shared instance, held in a lazily loaded nested class and returned by create.
 */
package com.renvavex.feature_onboarding_supplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingSupplierViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingSupplierViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * If KeyModule.provide returns null, checkNotNullFromProvides throws instead of passing null on.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingSupplierViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingSupplierViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingSupplierViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
