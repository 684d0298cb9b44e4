/*
 * Exposes PriceInfoPaymentViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<String>.
 * get() and the static provide() return the same key string, null-checked by
 * checkNotNullFromProvides.
 */
package com.renvavex.feature.payment.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInfoPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceInfoPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceInfoPaymentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM initializes INSTANCE lazily and only once, on the first create()
     * call, without explicit locking.
     */
    private static final PriceInfoPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceInfoPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
