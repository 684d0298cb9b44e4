/*
 * Supplies the order-tracking KeyModule string through a single shared Dagger Factory. get()
 * delegates to provide(), which calls KeyModule.provide() and throws NullPointerException through
 * checkNotNullFromProvides if that returns null.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerOrderTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerOrderTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyerOrderTrackingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, on the first create() call, under the JVM's thread-safe
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final BuyerOrderTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerOrderTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
