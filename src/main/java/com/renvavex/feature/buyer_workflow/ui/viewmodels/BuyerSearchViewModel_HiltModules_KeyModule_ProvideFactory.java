/*
 * Exposes BuyerSearchViewModel_HiltModules.KeyModule.provide() to Dagger as a Factory<String>.
 * get() and the static provide() return the class-name key after a non-null check. create()
 * returns the single instance that InstanceHolder builds on first use.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyerSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuyerSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
