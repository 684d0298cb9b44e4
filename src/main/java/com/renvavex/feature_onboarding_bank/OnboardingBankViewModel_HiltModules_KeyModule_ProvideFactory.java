/*
 * Wraps KeyModule.provide for OnboardingBankViewModel in a Dagger Factory; every create call
 * returns the same stateless instance, whose get returns the checked key string.
 */
package com.renvavex.feature_onboarding_bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingBankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingBankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingBankViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class only on the first read of INSTANCE, which makes the
     * singleton lazy and its creation thread-safe.
     */
    private static final OnboardingBankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingBankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
