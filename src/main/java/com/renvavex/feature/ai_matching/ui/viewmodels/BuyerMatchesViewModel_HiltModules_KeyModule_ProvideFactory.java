/*
 * Offers BuyerMatchesViewModel's class-name key as a Dagger Factory of String, using a single
 * lazily created shared instance.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so the set never gets a
    // null key.
    return Preconditions.checkNotNullFromProvides(BuyerMatchesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuyerMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerMatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
