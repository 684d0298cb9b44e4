/*
 * Wraps the screen view model's KeyModule.provide() as a Dagger Factory of String. create() always
 * hands back one factory object, kept in a nested class initialized on first use.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls the module method and runs its result through Dagger's @Provides null check, which
    // throws on a null key instead of returning it.
    return Preconditions.checkNotNullFromProvides(NotificationScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
