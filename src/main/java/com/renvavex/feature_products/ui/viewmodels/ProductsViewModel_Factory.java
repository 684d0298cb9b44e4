/*
 * Supplies ProductsViewModel to Dagger. The view model takes no dependencies, so one shared
 * factory instance, created lazily through the holder class, builds a new view model on each get()
 * call.
 */
package com.renvavex.feature_products.ui.viewmodels;

import dagger.internal.Factory;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  @Override
  public ProductsViewModel get() {
    return newInstance();
  }

  public static ProductsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsViewModel newInstance() {
    return new ProductsViewModel();
  }

  private static final class InstanceHolder {
    private static final ProductsViewModel_Factory INSTANCE = new ProductsViewModel_Factory();
  }
}
