/*
 * Supplies ProductsRepositoryImpl to Dagger. The repository takes no dependencies, so one lazily
 * created factory instance is shared, and each get() builds a new repository through newInstance.
 */
package com.renvavex.feature_products.data.repository;

import dagger.internal.Factory;

public final class ProductsRepositoryImpl_Factory implements Factory<ProductsRepositoryImpl> {
  @Override
  public ProductsRepositoryImpl get() {
    return newInstance();
  }

  public static ProductsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsRepositoryImpl newInstance() {
    return new ProductsRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final ProductsRepositoryImpl_Factory INSTANCE = new ProductsRepositoryImpl_Factory();
  }
}
