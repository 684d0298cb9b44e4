/*
 * Registers OrdersViewModel with Hilt using two Dagger modules. One binds it into a string-keyed
 * ViewModel map, and the other contributes the matching key to a string set.
 */
package com.renvavex.feature_orders.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrdersViewModel_HiltModules {
  private OrdersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_orders.ui.viewmodels.OrdersViewModel")
    public abstract ViewModel binds(OrdersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey on binds so that the set and the map refer to the
      // same entry.
      return "com.renvavex.feature_orders.ui.viewmodels.OrdersViewModel";
    }
  }
}
