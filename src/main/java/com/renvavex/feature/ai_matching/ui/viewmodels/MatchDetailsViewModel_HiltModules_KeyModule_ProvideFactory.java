/*
 * Supplies MatchDetailsViewModel's class-name key as a Dagger Factory of String, with one shared
 * instance that is built on first use.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the key in checkNotNullFromProvides, which throws on null instead of adding it to the
    // set.
    return Preconditions.checkNotNullFromProvides(MatchDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
