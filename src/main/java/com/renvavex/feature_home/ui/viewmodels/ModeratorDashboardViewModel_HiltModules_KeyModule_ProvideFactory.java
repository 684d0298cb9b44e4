/*
 * Exposes the ModeratorDashboardViewModel key string as a Dagger Factory. get and the static
 * provide both return KeyModule.provide after a non-null check, and create always returns one
 * shared instance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModeratorDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ModeratorDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ModeratorDashboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until the first create call.
   */
  private static final class InstanceHolder {
    private static final ModeratorDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModeratorDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
