/*
 * Wraps KeyModule.provide(), which returns the BuyerOnboardingViewModel class name, as a Dagger
 * Factory of String. get() routes through the static provide(), which throws on a null result.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyerOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built only when create() first loads this holder, and shared by every later caller.
     */
    private static final BuyerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
