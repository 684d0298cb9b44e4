/*
 * Defines two Dagger modules for RevenueDashboardViewModel: BindsModule binds it into a ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.renvavex.feature.revenue.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RevenueDashboardViewModel_HiltModules {
  private RevenueDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.revenue.ui.viewmodels.RevenueDashboardViewModel")
    public abstract ViewModel binds(RevenueDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, so that the set entry and the map key refer to the
      // same view model.
      return "com.renvavex.feature.revenue.ui.viewmodels.RevenueDashboardViewModel";
    }
  }
}
