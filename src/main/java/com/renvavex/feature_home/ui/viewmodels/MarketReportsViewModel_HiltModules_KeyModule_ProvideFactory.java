/*
 * Supplies the MarketReportsViewModel key string to Dagger. get and the static provide both call
 * KeyModule.provide and reject a null result, while create returns one shared factory.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MarketReportsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final MarketReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
