/*
 * Registers DelivererDashboardViewModel with Hilt through two Dagger modules. BindsModule binds
 * the view model into a ViewModel map under its fully qualified class name, and KeyModule puts the
 * identical name into a string set. The set entry can only find the map entry while the two
 * literals match.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DelivererDashboardViewModel_HiltModules {
  private DelivererDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel")
    public abstract ViewModel binds(DelivererDashboardViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel";
    }
  }
}
