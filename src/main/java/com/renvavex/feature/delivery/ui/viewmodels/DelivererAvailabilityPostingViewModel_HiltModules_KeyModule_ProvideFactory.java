/*
 * Wraps DelivererAvailabilityPostingViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory<String>. get() and the static provide() both return the class-name key after a non-null
 * check. create() always returns the single instance that InstanceHolder creates on first access.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelivererAvailabilityPostingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DelivererAvailabilityPostingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DelivererAvailabilityPostingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DelivererAvailabilityPostingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DelivererAvailabilityPostingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
