/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get and the static provide call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which throws if a
 * provides method yields null.
 */
package com.renvavex.feature.subscription.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared instance, created on the first create call.
   */
  private static final class InstanceHolder {
    private static final SubscriptionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
