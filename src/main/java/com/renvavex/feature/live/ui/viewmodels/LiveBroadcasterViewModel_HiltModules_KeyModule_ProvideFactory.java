/*
 * Exposes the class-name string from KeyModule as a Dagger Factory. get and the static provide
 * both return the same checked value.
 */
package com.renvavex.feature.live.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBroadcasterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveBroadcasterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance is enough. The holder class defers creating it
    // until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so no null reaches the key set.
    return Preconditions.checkNotNullFromProvides(LiveBroadcasterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LiveBroadcasterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveBroadcasterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
