/*
 * Exposes the AdminDashboardViewModel key string from KeyModule to Dagger as a Factory<String>.
 * One stateless instance is shared via create(), and both get() and provide() return the module's
 * string after a null check.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdminDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
