/*
 * Supplies the string key from BuyerSavedFiltersViewModel_HiltModules.KeyModule to Dagger as a
 * Factory<String>. Both get() and the static provide() return that key after a non-null check,
 * which throws if the module returns null. create() always hands back the one shared instance kept
 * in InstanceHolder.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerSavedFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerSavedFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyerSavedFiltersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuyerSavedFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerSavedFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
