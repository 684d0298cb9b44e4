/*
 * Wraps KeyModule.provide(), which returns the RiskAssessmentViewModel class name, as a Dagger
 * Factory of String. get() routes through the static provide(), which throws on a null result.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RiskAssessmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RiskAssessmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RiskAssessmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating this until create() first runs, and every later call reuses
     * it.
     */
    private static final RiskAssessmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RiskAssessmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
