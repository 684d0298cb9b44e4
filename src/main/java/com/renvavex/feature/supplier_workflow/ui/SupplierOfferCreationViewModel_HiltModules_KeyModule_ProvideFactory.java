/*
 * Exposes the SupplierOfferCreationViewModel key string as a Dagger Factory. provide wraps
 * KeyModule.provide with checkNotNullFromProvides, and get simply delegates to it.
 */
package com.renvavex.feature.supplier_workflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierOfferCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same factory on every call; it holds no fields, so one object serves all callers.
   */
  public static SupplierOfferCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupplierOfferCreationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupplierOfferCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplierOfferCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
