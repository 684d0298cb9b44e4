/*
 * Wraps KeyModule.provide as a Dagger Factory of String, serving the dashboard view model's
 * class-name key through one lazily created shared instance.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AIMatchingDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AIMatchingDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(AIMatchingDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AIMatchingDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AIMatchingDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
