/*
 * Adds BuyerSavedFiltersViewModel to Hilt's ViewModel bindings. BindsModule maps it under its
 * class name in a string-keyed map, and KeyModule contributes the same class name to a set of
 * strings.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerSavedFiltersViewModel_HiltModules {
  private BuyerSavedFiltersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule literal are identical class-name strings and must be renamed
     * together, or the two entries will no longer correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSavedFiltersViewModel")
    public abstract ViewModel binds(BuyerSavedFiltersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSavedFiltersViewModel";
    }
  }
}
