/*
 * Presents KeyModule.provide() as a Dagger Factory<String>. create() always returns one shared
 * instance, and get() and the static provide() both return the view model name after Preconditions
 * rejects a null.
 */
package com.renvavex.feature.search.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductPreferenceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading InstanceHolder on the first create() call makes the single instance lazy and
   * thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ProductPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
