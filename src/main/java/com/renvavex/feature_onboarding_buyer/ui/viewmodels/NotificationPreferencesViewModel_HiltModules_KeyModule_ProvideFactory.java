/*
 * Wraps KeyModule.provide(), which returns the NotificationPreferencesViewModel class name, as a
 * Dagger Factory of String. get() delegates to the static provide(), which throws rather than
 * returning null.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationPreferencesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily the first time create() touches this holder, then reused by every caller.
     */
    private static final NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
