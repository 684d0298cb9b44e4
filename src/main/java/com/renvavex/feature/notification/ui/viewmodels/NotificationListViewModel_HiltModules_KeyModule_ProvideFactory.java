/*
 * Exposes the list view model's KeyModule.provide() as a Dagger Factory of String. A single shared
 * factory instance comes from a holder class loaded on first use.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to the module method and applies Dagger's @Provides null check, so a null key
    // throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(NotificationListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
