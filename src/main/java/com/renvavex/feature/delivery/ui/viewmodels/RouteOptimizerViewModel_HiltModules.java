package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Binds RouteOptimizerViewModel into Hilt's String-keyed ViewModel map through BindsModule and
 * lists the same key in a String set through KeyModule; the key is the view model's fully
 * qualified class name.
 */
public final class RouteOptimizerViewModel_HiltModules {
  private RouteOptimizerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.RouteOptimizerViewModel")
    public abstract ViewModel binds(RouteOptimizerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.delivery.ui.viewmodels.RouteOptimizerViewModel";
    }
  }
}
