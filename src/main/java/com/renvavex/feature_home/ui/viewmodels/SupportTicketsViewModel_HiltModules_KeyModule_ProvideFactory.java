/*
 * Supplies the SupportTicketsViewModel key string as a Dagger Factory. get and the static provide
 * both return KeyModule.provide after a non-null check, and create returns one shared instance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportTicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportTicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupportTicketsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create first runs.
   */
  private static final class InstanceHolder {
    private static final SupportTicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportTicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
