/*
 * Wraps ProductSearchViewModel_HiltModules.KeyModule.provide as a stateless Dagger factory for the
 * view model's key string. create always returns the single instance from InstanceHolder, which is
 * created lazily when that holder class first loads, and provide rejects a null key.
 */
package com.renvavex.feature.product_posting.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
