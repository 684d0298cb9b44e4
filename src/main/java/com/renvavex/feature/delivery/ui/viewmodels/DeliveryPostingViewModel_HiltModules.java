/*
 * Registers DeliveryPostingViewModel with Hilt through two Dagger modules. BindsModule binds the
 * view model into a ViewModel map under its fully qualified class name, and KeyModule adds that
 * same name to a string set. Both literals must match for the set entry to find the map entry.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveryPostingViewModel_HiltModules {
  private DeliveryPostingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingViewModel")
    public abstract ViewModel binds(DeliveryPostingViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingViewModel";
    }
  }
}
