/*
 * Hands Dagger the ServiceSearchViewModel key string through one reused factory instance.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so all callers share one factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check on the module result, which here is a constant literal.
    return Preconditions.checkNotNullFromProvides(ServiceSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ServiceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
