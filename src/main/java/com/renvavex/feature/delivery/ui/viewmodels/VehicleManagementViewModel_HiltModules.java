package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Contributes VehicleManagementViewModel to Hilt twice under one key, its fully qualified class
 * name: BindsModule maps the key to the view model as a ViewModel, and KeyModule adds the key to a
 * set of strings.
 */
public final class VehicleManagementViewModel_HiltModules {
  /**
   * Private, as this outer class only groups the two modules.
   */
  private VehicleManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel")
    public abstract ViewModel binds(VehicleManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel";
    }
  }
}
