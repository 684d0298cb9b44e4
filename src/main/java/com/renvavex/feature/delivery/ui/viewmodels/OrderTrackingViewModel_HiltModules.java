/*
 * Declares two Hilt bindings for OrderTrackingViewModel, both keyed by its fully qualified name.
 * BindsModule maps that name to the view model as a ViewModel via @Binds, with no instance made
 * here; KeyModule contributes the name to a set of strings.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderTrackingViewModel_HiltModules {
  private OrderTrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingViewModel")
    public abstract ViewModel binds(OrderTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingViewModel";
    }
  }
}
