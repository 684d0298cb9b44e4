/*
 * Creates SupplierWelcomeViewModel objects with no dependencies. create returns one shared,
 * stateless factory, and every get builds a new view model through newInstance.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels;

import dagger.internal.Factory;

public final class SupplierWelcomeViewModel_Factory implements Factory<SupplierWelcomeViewModel> {
  @Override
  public SupplierWelcomeViewModel get() {
    return newInstance();
  }

  public static SupplierWelcomeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierWelcomeViewModel newInstance() {
    return new SupplierWelcomeViewModel();
  }

  /**
   * Built on the first create call, because the JVM initialises this nested class at most once.
   */
  private static final class InstanceHolder {
    private static final SupplierWelcomeViewModel_Factory INSTANCE = new SupplierWelcomeViewModel_Factory();
  }
}
