/*
 * Supplies the dashboard ViewModel's key string from KeyModule to Dagger through one shared
 * factory object.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceProviderDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single instance is created lazily
    // and reused by every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; here it returns a constant literal.
    return Preconditions.checkNotNullFromProvides(ServiceProviderDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ServiceProviderDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceProviderDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
