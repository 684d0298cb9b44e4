/*
 * Exposes DelivererDashboardViewModel_HiltModules.KeyModule.provide() to Dagger as a
 * Factory<String>. get() and the static provide() return the class-name key and throw if it is
 * null. create() returns the one shared instance held by InstanceHolder.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelivererDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DelivererDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DelivererDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DelivererDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DelivererDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
