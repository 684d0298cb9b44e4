/*
 * Exposes the string from LoanApplicationViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory of String. get() goes through the static provide(), which throws instead of returning
 * null.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanApplicationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoanApplicationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoanApplicationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first touches this holder, so every caller gets the same
   * factory.
   */
  private static final class InstanceHolder {
    private static final LoanApplicationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanApplicationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
