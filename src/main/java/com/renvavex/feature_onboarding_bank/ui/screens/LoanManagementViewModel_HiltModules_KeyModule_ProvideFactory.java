/*
 * Wraps KeyModule.provide() as a Dagger Factory<String> and shares one stateless instance through
 * a holder class that the JVM initializes on the first call to create().
 */
package com.renvavex.feature_onboarding_bank.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoanManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module ever returns null, instead of passing null into
    // the set.
    return Preconditions.checkNotNullFromProvides(LoanManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoanManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
