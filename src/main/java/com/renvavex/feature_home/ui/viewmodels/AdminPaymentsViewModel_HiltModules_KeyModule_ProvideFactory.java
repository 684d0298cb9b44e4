/*
 * Hands the AdminPaymentsViewModel key string from KeyModule to Dagger as a Factory<String>.
 * create() returns one shared, stateless instance, and get() and provide() both return the
 * module's string after a null check.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminPaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdminPaymentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdminPaymentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdminPaymentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminPaymentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
