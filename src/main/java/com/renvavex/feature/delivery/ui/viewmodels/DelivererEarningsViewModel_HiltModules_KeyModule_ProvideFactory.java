/*
 * Wraps DelivererEarningsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<String>.
 * get() and the static provide() both return the class-name key after a non-null check. create()
 * hands out the single instance that InstanceHolder builds on first use.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelivererEarningsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DelivererEarningsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DelivererEarningsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DelivererEarningsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DelivererEarningsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
