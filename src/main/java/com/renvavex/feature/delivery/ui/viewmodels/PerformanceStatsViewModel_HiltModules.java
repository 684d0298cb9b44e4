package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Makes PerformanceStatsViewModel reachable through Hilt by name: BindsModule maps its class name
 * to it, and KeyModule adds that name to a string set.
 */
public final class PerformanceStatsViewModel_HiltModules {
  private PerformanceStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.PerformanceStatsViewModel")
    public abstract ViewModel binds(PerformanceStatsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey in BindsModule, so both bindings name one view model.
      return "com.renvavex.feature.delivery.ui.viewmodels.PerformanceStatsViewModel";
    }
  }
}
