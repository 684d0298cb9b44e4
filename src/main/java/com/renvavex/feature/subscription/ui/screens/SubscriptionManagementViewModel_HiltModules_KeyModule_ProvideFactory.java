/*
 * Wraps KeyModule.provide as a Dagger Factory of String for the SubscriptionManagementViewModel
 * key. get and provide return it after a Preconditions null check, and create always yields the
 * same InstanceHolder instance.
 */
package com.renvavex.feature.subscription.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionManagementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built on the first create call rather than when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
