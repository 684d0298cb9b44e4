/*
 * Declares the Dagger modules that make ServiceSearchViewModel available to Hilt. BindsModule maps
 * its fully qualified class name to the ViewModel, and KeyModule contributes the same name to a
 * string set.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceSearchViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the class only groups the two nested modules.
   */
  private ServiceSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchViewModel")
    public abstract ViewModel binds(ServiceSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchViewModel";
    }
  }
}
