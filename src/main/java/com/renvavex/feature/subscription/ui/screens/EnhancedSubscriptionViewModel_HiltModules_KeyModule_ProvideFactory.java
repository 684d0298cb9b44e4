/*
 * Turns KeyModule.provide into a Dagger Factory of String. get calls the static provide, which
 * returns the EnhancedSubscriptionViewModel key once Preconditions confirms it is non-null, and
 * create returns the lone InstanceHolder instance.
 */
package com.renvavex.feature.subscription.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnhancedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnhancedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnhancedSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnhancedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnhancedSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
