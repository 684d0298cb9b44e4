/*
 * Hands Dagger the SubscriptionScreenViewModel key. get calls the static provide, which reads
 * KeyModule.provide and runs it through checkNotNullFromProvides, so a null result throws instead
 * of entering the set.
 */
package com.renvavex.feature.subscription.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Single instance, built once by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final SubscriptionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
