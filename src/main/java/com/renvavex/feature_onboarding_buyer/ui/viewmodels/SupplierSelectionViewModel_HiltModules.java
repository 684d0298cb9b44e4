/*
 * Registers SupplierSelectionViewModel under its fully qualified class name. BindsModule adds it
 * to a String-keyed map of ViewModel, and KeyModule puts the same name into a set of String.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupplierSelectionViewModel_HiltModules {
  private SupplierSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_buyer.ui.viewmodels.SupplierSelectionViewModel")
    public abstract ViewModel binds(SupplierSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the BindsModule map key exactly, so this set entry and that map entry name one
      // view model.
      return "com.renvavex.feature_onboarding_buyer.ui.viewmodels.SupplierSelectionViewModel";
    }
  }
}
