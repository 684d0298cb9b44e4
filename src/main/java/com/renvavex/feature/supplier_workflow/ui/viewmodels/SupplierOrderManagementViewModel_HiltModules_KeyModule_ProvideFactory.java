/*
 * Supplies the SupplierOrderManagementViewModel key string through one shared factory object that
 * holds no state. Both get and the static provide return KeyModule.provide's value after a null
 * check.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierOrderManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupplierOrderManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(SupplierOrderManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This object is built the first time InstanceHolder is used, so create hands back this single
     * object on every call.
     */
    private static final SupplierOrderManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplierOrderManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
