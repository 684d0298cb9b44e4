/*
 * Exposes the cart view model's KeyModule.provide() as a Dagger Factory of String. One shared
 * factory object is handed out through a holder class that is initialized on first use.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationCartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationCartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to the module method and applies Dagger's @Provides null check, so a null key
    // throws instead of entering the string set.
    return Preconditions.checkNotNullFromProvides(NotificationCartViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationCartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
