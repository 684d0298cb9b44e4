/*
 * Exposes the key string from ProductCategoriesViewModel_HiltModules.KeyModule as a Dagger
 * factory. The factory has no state, so create hands out one shared instance, held in a nested
 * class that the JVM initialises on first use. get() and provide() both return the same
 * null-checked string.
 */
package com.renvavex.feature.product_posting.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductCategoriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
