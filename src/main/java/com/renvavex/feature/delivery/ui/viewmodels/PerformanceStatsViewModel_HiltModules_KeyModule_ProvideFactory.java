/*
 * Supplies PerformanceStatsViewModel's key to Dagger: get calls provide, which null-checks
 * KeyModule.provide, while create returns one lazily built instance.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Sharing one instance works because the factory keeps no fields; every get returns the same
   * constant string.
   */
  public static PerformanceStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PerformanceStatsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PerformanceStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PerformanceStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
