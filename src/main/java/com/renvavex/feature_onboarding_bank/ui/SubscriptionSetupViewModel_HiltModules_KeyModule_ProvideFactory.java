/*
 * Turns KeyModule.provide for SubscriptionSetupViewModel into a Dagger Factory; get delegates to
 * the static provide, and create returns a single shared instance.
 */
package com.renvavex.feature_onboarding_bank.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionSetupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is created on first use of create and not when the
     * outer class loads.
     */
    private static final SubscriptionSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
