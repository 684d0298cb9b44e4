/*
 * Registers ProductDetailViewModel with Hilt through two Dagger modules. One binds it into a
 * string-keyed ViewModel map, and the other adds the same class-name key to a string set.
 */
package com.renvavex.feature_products.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailViewModel_HiltModules {
  private ProductDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel")
    public abstract ViewModel binds(ProductDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey on binds so that the set entry identifies the bound map
      // entry.
      return "com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel";
    }
  }
}
