/*
 * Supplies the SavedComparisonsViewModel key string as a Dagger Factory. get and the static
 * provide both return KeyModule.provide after a non-null check, and create always returns one
 * shared instance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedComparisonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedComparisonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SavedComparisonsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final SavedComparisonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedComparisonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
