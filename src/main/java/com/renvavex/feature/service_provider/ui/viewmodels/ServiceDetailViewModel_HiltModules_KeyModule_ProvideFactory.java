/*
 * Supplies the ServiceDetailViewModel key string to Dagger through a single shared factory. Both
 * get and the static provide return the module's value after a null check.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServiceDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazily built the first time create loads InstanceHolder. JVM class initialization makes this
     * run once, without explicit locking.
     */
    private static final ServiceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
