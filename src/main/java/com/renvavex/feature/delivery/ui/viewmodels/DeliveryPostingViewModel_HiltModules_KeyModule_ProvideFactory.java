/*
 * Yields the string key for the delivery posting view model as a Dagger factory: get and the
 * static provide both return KeyModule.provide after a null check, and create hands out one shared
 * instance.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryPostingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryPostingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeliveryPostingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of create, because the holder class loads lazily and the JVM initializes
     * it only once.
     */
    private static final DeliveryPostingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryPostingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
