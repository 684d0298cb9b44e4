/*
 * Supplies the SystemAnalyticsViewModel key string as a Dagger Factory. get and the static provide
 * both return KeyModule.provide after a non-null check, and create always returns one shared
 * instance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SystemAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SystemAnalyticsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class makes the JVM build INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final SystemAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
