/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. create() always returns one shared
 * instance, and both get() and the static provide() return the view model name after Preconditions
 * rejects a null.
 */
package com.renvavex.feature.search.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvancedSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdvancedSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdvancedSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE. JVM class loading
   * therefore makes that creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final AdvancedSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvancedSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
