/*
 * Wraps KeyModule.provide() as a Dagger Factory<String>. create() always returns the single
 * instance in InstanceHolder. Both get() and the static provide() return the view model name after
 * Preconditions rejects a null result.
 */
package com.renvavex.feature.search.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategorySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategorySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategorySubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily and thread-safely on the first create() call, through class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final CategorySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategorySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
