/*
 * Creates SupplierSelectionViewModel through its no-argument constructor. The factory holds no
 * providers, so create() hands out one shared instance from a lazily initialized holder, while
 * get() still builds a new view model on each call.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import dagger.internal.Factory;

public final class SupplierSelectionViewModel_Factory implements Factory<SupplierSelectionViewModel> {
  @Override
  public SupplierSelectionViewModel get() {
    return newInstance();
  }

  public static SupplierSelectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierSelectionViewModel newInstance() {
    return new SupplierSelectionViewModel();
  }

  private static final class InstanceHolder {
    private static final SupplierSelectionViewModel_Factory INSTANCE = new SupplierSelectionViewModel_Factory();
  }
}
