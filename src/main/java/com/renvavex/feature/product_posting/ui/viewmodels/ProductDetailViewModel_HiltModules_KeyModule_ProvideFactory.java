/*
 * Hands the ProductDetailViewModel key string to Dagger. get() and the static provide() both call
 * KeyModule.provide() and pass its result through checkNotNullFromProvides, which throws on null.
 * create() returns one shared, stateless instance.
 */
package com.renvavex.feature.product_posting.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class once, on first use of INSTANCE, so the instance is built
   * only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
