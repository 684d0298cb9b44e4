/*
 * Wraps the class-name string from LivePlayerViewModel_HiltModules.KeyModule as a Dagger Factory.
 * get and the static provide return the same non-null value.
 */
package com.renvavex.feature.live.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one shared instance is created lazily when the holder class
    // first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception instead of passing a null name into the key set.
    return Preconditions.checkNotNullFromProvides(LivePlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
