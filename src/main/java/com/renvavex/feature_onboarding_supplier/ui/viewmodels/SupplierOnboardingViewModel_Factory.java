/*
 * Creates SupplierOnboardingViewModel objects with no dependencies. Since the factory has no
 * state, create hands out one shared instance, but each get still builds a new view model through
 * newInstance.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels;

import dagger.internal.Factory;

public final class SupplierOnboardingViewModel_Factory implements Factory<SupplierOnboardingViewModel> {
  @Override
  public SupplierOnboardingViewModel get() {
    return newInstance();
  }

  public static SupplierOnboardingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierOnboardingViewModel newInstance() {
    return new SupplierOnboardingViewModel();
  }

  /**
   * The instance is created on the first create call, and the JVM initialises a class only once.
   */
  private static final class InstanceHolder {
    private static final SupplierOnboardingViewModel_Factory INSTANCE = new SupplierOnboardingViewModel_Factory();
  }
}
