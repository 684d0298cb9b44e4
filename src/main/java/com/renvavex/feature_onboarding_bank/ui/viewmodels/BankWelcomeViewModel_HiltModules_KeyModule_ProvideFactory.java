/*
 * Exposes the BankWelcomeViewModel key string to Dagger as a single shared Factory<String>,
 * delegating to KeyModule.provide() and checking its result.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankWelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would throw NullPointerException here rather than enter the key set.
    return Preconditions.checkNotNullFromProvides(BankWelcomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BankWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
