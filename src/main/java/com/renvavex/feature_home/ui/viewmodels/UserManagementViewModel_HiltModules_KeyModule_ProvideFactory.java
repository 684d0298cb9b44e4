/*
 * Supplies the UserManagementViewModel key string from KeyModule.provide as a Dagger Factory;
 * create hands out one shared, stateless instance whose get simply delegates to the static
 * provide.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UserManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
