/*
 * Supplies the string from SupplierWelcomeViewModel_HiltModules.KeyModule as a Factory<String>.
 * get and provide share one path. create returns one shared instance from a lazily initialised
 * holder.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupplierWelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null module result by throwing from checkNotNullFromProvides.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupplierWelcomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupplierWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplierWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
