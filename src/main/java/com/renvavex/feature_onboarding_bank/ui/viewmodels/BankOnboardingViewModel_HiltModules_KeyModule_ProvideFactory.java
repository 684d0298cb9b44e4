/*
 * Wraps KeyModule.provide() for the BankOnboardingViewModel key so Dagger can request it as
 * Factory<String>. get() and the static provide() return the same string.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BankOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested holder delays creating INSTANCE until create() first touches it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final BankOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
