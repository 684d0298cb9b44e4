/*
 * Wraps the detail view model's KeyModule.provide() as a Dagger Factory of String. create() always
 * returns the same factory object, which is held in a nested class initialized on first access.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls the module method and passes its result through Dagger's @Provides null check, which
    // throws on null rather than returning it.
    return Preconditions.checkNotNullFromProvides(NotificationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
