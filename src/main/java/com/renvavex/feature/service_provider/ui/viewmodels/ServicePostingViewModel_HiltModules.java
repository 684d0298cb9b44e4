/*
 * Registers ServicePostingViewModel with Hilt. It binds the injected view model into the ViewModel
 * map under its class-name key and contributes the same string to a key set.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServicePostingViewModel_HiltModules {
  private ServicePostingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the implementation of this abstract binding. The StringKey value must stay
     * equal to KeyModule.provide's string, or the two registrations stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel")
    public abstract ViewModel binds(ServicePostingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel";
    }
  }
}
