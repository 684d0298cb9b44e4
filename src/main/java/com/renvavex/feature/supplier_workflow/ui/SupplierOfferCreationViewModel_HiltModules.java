/*
 * Registers SupplierOfferCreationViewModel with Hilt. BindsModule places the instance into the
 * ViewModel map under its fully qualified class name, and KeyModule places the same name into a
 * string set.
 */
package com.renvavex.feature.supplier_workflow.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupplierOfferCreationViewModel_HiltModules {
  private SupplierOfferCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: Dagger uses the viewmodel's existing binding as the map value for this
     * key.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.supplier_workflow.ui.SupplierOfferCreationViewModel")
    public abstract ViewModel binds(SupplierOfferCreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.supplier_workflow.ui.SupplierOfferCreationViewModel";
    }
  }
}
