/*
 * Wraps KeyModule.provide() as a Dagger Factory<String> for the NotificationPurchaseViewModel key.
 * create() hands out one shared instance held by InstanceHolder, created when the holder class is
 * first initialized.
 */
package com.renvavex.feature.payment.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NotificationPurchaseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
