/*
 * Serves the string from SearchResultsViewModel_HiltModules.KeyModule.provide as a Dagger Factory,
 * with null-checking on the result.
 */
package com.renvavex.app.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared factory rather than making a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchResultsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is created once, when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
