/*
 * Supplies, as a Dagger Factory of String, whatever
 * CreateAgreementViewModel_HiltModules.KeyModule.provide() returns, with
 * Preconditions.checkNotNullFromProvides throwing if that value is null. create() hands out one
 * shared instance, because the factory holds no state.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateAgreementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateAgreementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded, and INSTANCE built, only when create() first touches it, and the
   * JVM runs that initialization once.
   */
  private static final class InstanceHolder {
    private static final CreateAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
