/*
 * Supplies the BuyerInsightsViewModel key string through one shared factory object that holds no
 * state. Both get and the static provide return KeyModule.provide's value after a null check.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerInsightsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerInsightsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(BuyerInsightsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This object is built the first time InstanceHolder is used, so every create call returns the
     * same object.
     */
    private static final BuyerInsightsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerInsightsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
