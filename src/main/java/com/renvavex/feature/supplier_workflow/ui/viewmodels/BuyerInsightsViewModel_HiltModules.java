/*
 * Registers BuyerInsightsViewModel under its fully qualified class name. BindsModule adds the view
 * model to a map of ViewModel keyed by that string, and KeyModule adds the same string to a set of
 * strings. The two strings must match exactly, or the key in the set finds no map entry.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerInsightsViewModel_HiltModules {
  private BuyerInsightsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel")
    public abstract ViewModel binds(BuyerInsightsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel";
    }
  }
}
