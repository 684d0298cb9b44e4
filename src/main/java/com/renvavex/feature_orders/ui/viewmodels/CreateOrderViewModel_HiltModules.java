/*
 * Registers CreateOrderViewModel with Hilt through two Dagger modules. One binds the view model
 * into a string-keyed map of ViewModel, and the other adds the same key to a set of strings.
 */
package com.renvavex.feature_orders.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateOrderViewModel_HiltModules {
  private CreateOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel")
    public abstract ViewModel binds(CreateOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds, so the set entry names the same map key.
      return "com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel";
    }
  }
}
