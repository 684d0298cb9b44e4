/*
 * Wraps KeyModule.provide(), which returns the buyer-side LoanRequestViewModel class name, as a
 * Dagger Factory of String. get() goes through the static provide(), which fails on null.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoanRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoanRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this on first access to the holder, so create() always returns one
     * shared instance.
     */
    private static final LoanRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
