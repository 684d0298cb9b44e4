/*
 * Exposes the AgreementValidationViewModel key string as a Dagger Factory by delegating get to the
 * static provide, with one shared instance returned from create.
 */
package com.renvavex.feature_onboarding_bank.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AgreementValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method makes checkNotNullFromProvides throw instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(AgreementValidationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AgreementValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgreementValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
