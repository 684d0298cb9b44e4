/*
 * Supplies, as a Dagger Factory of String, the class-name key from
 * EnhancedAgreementViewModel_HiltModules.KeyModule.provide(). checkNotNullFromProvides throws if
 * it were null, and create() reuses one stateless instance.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnhancedAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnhancedAgreementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnhancedAgreementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Held in a nested class so that INSTANCE is built lazily on the first create() call, with the
   * JVM guaranteeing a single initialization.
   */
  private static final class InstanceHolder {
    private static final EnhancedAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnhancedAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
