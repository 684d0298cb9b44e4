/*
 * Exposes KeyModule.provide() for PriceSubscriptionViewModel as a Dagger Factory<String>. get()
 * and the static provide() return the class-name key after checkNotNullFromProvides rejects a
 * null.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding INSTANCE in this nested class means the one shared factory is created lazily on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final PriceSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
