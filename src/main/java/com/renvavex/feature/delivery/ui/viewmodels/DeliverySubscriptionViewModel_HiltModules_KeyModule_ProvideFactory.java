/*
 * Yields DeliverySubscriptionViewModel's key string for Dagger: get delegates to the static
 * provide, which returns KeyModule.provide's value or throws if it is null.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliverySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliverySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeliverySubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers creating this stateless instance until create is first called, and
     * class initialization makes that happen once.
     */
    private static final DeliverySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliverySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
