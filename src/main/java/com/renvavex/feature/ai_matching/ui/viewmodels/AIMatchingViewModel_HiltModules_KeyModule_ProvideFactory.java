/*
 * Serves AIMatchingViewModel's class-name key as a Dagger Factory of String, using one shared
 * instance that is created on first use.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AIMatchingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AIMatchingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes the key through checkNotNullFromProvides, which throws instead of letting a null
    // enter the multibound set.
    return Preconditions.checkNotNullFromProvides(AIMatchingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AIMatchingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AIMatchingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
