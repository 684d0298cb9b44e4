/*
 * Registers ProductsViewModel with Hilt via two Dagger modules. BindsModule maps the view model
 * under its fully qualified class name, and KeyModule contributes that name to a string set.
 */
package com.renvavex.feature_products.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductsViewModel_HiltModules {
  private ProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_products.ui.viewmodels.ProductsViewModel")
    public abstract ViewModel binds(ProductsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key set and the ViewModel map no longer
      // line up.
      return "com.renvavex.feature_products.ui.viewmodels.ProductsViewModel";
    }
  }
}
