/*
 * Exposes the AuditLogsViewModel key string from KeyModule to Dagger as a Factory<String>.
 * create() shares one stateless instance, and get() and provide() both return the module's string
 * after a null check.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuditLogsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuditLogsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuditLogsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuditLogsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuditLogsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
