/*
 * Dagger factory for ProductBrowsingViewModel, which takes no dependencies. create() returns one
 * shared factory held in InstanceHolder, and every get() builds a new view model through
 * newInstance().
 */
package com.renvavex.ui.screens;

import dagger.internal.Factory;

public final class ProductBrowsingViewModel_Factory implements Factory<ProductBrowsingViewModel> {
  @Override
  public ProductBrowsingViewModel get() {
    return newInstance();
  }

  public static ProductBrowsingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductBrowsingViewModel newInstance() {
    return new ProductBrowsingViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of InstanceHolder; the JVM's class initialization makes this a single
     * instance.
     */
    private static final ProductBrowsingViewModel_Factory INSTANCE = new ProductBrowsingViewModel_Factory();
  }
}
