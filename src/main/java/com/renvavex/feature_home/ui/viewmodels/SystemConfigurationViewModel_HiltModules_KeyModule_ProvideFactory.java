/*
 * Supplies the SystemConfigurationViewModel key string as a Dagger Factory. get and the static
 * provide both return KeyModule.provide after a non-null check, and create always returns one
 * shared instance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SystemConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SystemConfigurationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create is first called, and builds it only
   * once.
   */
  private static final class InstanceHolder {
    private static final SystemConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
