/*
 * Dagger-facing Factory<String> for the CustomerAnalyticsViewModel key. create() hands back one
 * lazily built shared instance, and get() delegates to the static provide().
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Guards the set contribution: a null from KeyModule.provide() throws NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(CustomerAnalyticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomerAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
