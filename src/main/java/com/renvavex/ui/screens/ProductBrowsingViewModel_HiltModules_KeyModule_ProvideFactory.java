/*
 * Dagger factory for the ProductBrowsingViewModel key string. create() hands out one shared
 * instance from InstanceHolder. get() and the static provide() both end in KeyModule.provide().
 */
package com.renvavex.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductBrowsingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductBrowsingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so a null key fails here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(ProductBrowsingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductBrowsingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductBrowsingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
