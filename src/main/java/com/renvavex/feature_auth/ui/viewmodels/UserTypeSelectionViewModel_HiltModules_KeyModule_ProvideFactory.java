/*
 * Exposes the UserTypeSelectionViewModel key string from KeyModule.provide() as a Dagger Factory.
 * get() and the static provide() both return that string once
 * Preconditions.checkNotNullFromProvides has rejected a null. The factory holds no state, so a
 * single instance lives in InstanceHolder.
 */
package com.renvavex.feature_auth.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserTypeSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
