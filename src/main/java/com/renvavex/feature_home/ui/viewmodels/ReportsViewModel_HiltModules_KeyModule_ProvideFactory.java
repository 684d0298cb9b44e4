/*
 * Supplies the ReportsViewModel key string as a Dagger Factory. get and the static provide both
 * return KeyModule.provide after a non-null check, and create returns one shared instance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
