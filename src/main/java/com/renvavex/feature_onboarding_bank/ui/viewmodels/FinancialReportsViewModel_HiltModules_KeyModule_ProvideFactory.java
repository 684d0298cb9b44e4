package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinancialReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FinancialReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from provide() throws NullPointerException here instead of entering the key
    // set.
    return Preconditions.checkNotNullFromProvides(FinancialReportsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Stateless single instance, created lazily when create() first runs. Class initialization makes
   * this thread-safe.
   */
  private static final class InstanceHolder {
    private static final FinancialReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FinancialReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
