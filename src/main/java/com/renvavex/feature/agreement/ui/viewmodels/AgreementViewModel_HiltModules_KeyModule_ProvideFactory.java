/*
 * Provides the AgreementViewModel key through a Dagger Factory of String and hands out one shared
 * factory object created on first use.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AgreementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(AgreementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
