/*
 * Provides RouteOptimizerViewModel's key string as a Dagger Factory, routing get through the
 * static provide and its null check.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteOptimizerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteOptimizerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RouteOptimizerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first touches InstanceHolder, so all callers of create share it.
     */
    private static final RouteOptimizerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteOptimizerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
