/*
 * Wraps KeyModule.provide for AgreementListViewModel in a Dagger Factory of String and shares a
 * single factory instance that is created on first use.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AgreementListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method raises an exception here instead of entering the key
    // set.
    return Preconditions.checkNotNullFromProvides(AgreementListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AgreementListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgreementListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
