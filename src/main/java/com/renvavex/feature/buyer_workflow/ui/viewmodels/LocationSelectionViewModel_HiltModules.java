/*
 * Registers LocationSelectionViewModel with Hilt through two Dagger modules. BindsModule binds the
 * view model into a ViewModel map under its fully qualified class name. KeyModule contributes the
 * same name to a string set. Both literals must match exactly for the set entry to find the map
 * entry.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationSelectionViewModel_HiltModules {
  private LocationSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel")
    public abstract ViewModel binds(LocationSelectionViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel";
    }
  }
}
