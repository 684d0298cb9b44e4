/*
 * Dagger factory for VehicleManagementViewModel's key: provide wraps KeyModule.provide in a null
 * check, get calls provide, and create returns a lazily made singleton.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide raises an exception here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(VehicleManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VehicleManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
