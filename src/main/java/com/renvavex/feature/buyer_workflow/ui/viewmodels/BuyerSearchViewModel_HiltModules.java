/*
 * Registers BuyerSearchViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same
 * name to a string set. The two literals must stay identical or the key in the set will not find
 * its map entry.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerSearchViewModel_HiltModules {
  private BuyerSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel")
    public abstract ViewModel binds(BuyerSearchViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel";
    }
  }
}
