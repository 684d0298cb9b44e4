/*
 * Supplies the OrderDetailsViewModel key string to Dagger as a Factory. It delegates to
 * KeyModule.provide and rejects a null result.
 */
package com.renvavex.feature_orders.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, which the nested holder class creates lazily the
    // first time it is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
