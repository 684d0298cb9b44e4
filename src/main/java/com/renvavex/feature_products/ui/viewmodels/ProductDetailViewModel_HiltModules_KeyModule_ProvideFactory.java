/*
 * Exposes the ProductDetailViewModel key string as a Dagger Factory. It forwards to
 * KeyModule.provide and fails on a null result.
 */
package com.renvavex.feature_products.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory carries no state, so one shared instance, built lazily by the holder class, is
    // returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
