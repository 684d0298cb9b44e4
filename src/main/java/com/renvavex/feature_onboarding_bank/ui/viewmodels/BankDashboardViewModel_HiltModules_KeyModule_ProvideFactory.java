/*
 * Supplies the BankDashboardViewModel key string as a Factory<String>. Because the factory keeps
 * no state, create() always returns the single instance held in InstanceHolder.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from the @Provides method with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BankDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BankDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
