/*
 * Provides the ProductDashboardViewModel key string to Dagger as a Factory. It calls
 * KeyModule.provide and throws if that yields null.
 */
package com.renvavex.feature_products.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same stateless instance. The holder class defers creating it until the
    // first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
