/*
 * Provides the LoanOfferViewModel key string through a Dagger Factory whose get calls the static
 * provide; create always returns one lazily built instance.
 */
package com.renvavex.feature_onboarding_bank.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoanOfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from KeyModule.provide by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LoanOfferViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoanOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanOfferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
