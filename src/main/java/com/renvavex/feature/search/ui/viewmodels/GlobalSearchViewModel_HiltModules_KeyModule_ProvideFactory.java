package com.renvavex.feature.search.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GlobalSearchViewModel key. The factory is stateless, so one shared instance serves
 * all callers.
 */
public final class GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() yields null. Here provide() always returns a constant.
    return Preconditions.checkNotNullFromProvides(GlobalSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created lazily on the first create() call, and class initialization makes this
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
