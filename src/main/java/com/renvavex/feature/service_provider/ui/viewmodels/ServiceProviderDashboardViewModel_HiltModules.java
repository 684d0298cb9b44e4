/*
 * Registers ServiceProviderDashboardViewModel with Hilt's ViewModel bindings through two Dagger
 * modules. BindsModule puts the ViewModel into a map of ViewModel keyed by its fully qualified
 * class name, and KeyModule adds that same name to a set of strings.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceProviderDashboardViewModel_HiltModules {
  private ServiceProviderDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.service_provider.ui.viewmodels.ServiceProviderDashboardViewModel")
    public abstract ViewModel binds(ServiceProviderDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.service_provider.ui.viewmodels.ServiceProviderDashboardViewModel";
    }
  }
}
