/*
 * Wraps KeyModule.provide(), which returns the AgreementSigningViewModel class name, as a Dagger
 * Factory of String. get() delegates to the static provide(), which throws instead of returning
 * null.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementSigningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AgreementSigningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AgreementSigningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized only on first access to the holder, so create() returns this single instance
     * every time.
     */
    private static final AgreementSigningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgreementSigningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
