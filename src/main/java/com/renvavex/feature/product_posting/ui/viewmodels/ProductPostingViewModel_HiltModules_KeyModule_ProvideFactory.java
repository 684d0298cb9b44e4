/*
 * Supplies the ProductPostingViewModel key string to Dagger. get() delegates to the static
 * provide(), which wraps KeyModule.provide() in checkNotNullFromProvides so a null result throws.
 * create() always returns the single holder instance.
 */
package com.renvavex.feature.product_posting.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPostingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductPostingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductPostingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads the holder class, and so builds INSTANCE, only once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProductPostingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductPostingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
