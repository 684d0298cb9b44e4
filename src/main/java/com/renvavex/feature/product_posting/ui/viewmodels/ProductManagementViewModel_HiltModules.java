/*
 * Adds ProductManagementViewModel to Dagger's ViewModel map and to the string key set. Both use
 * one fully qualified class-name literal, so a key from the set names the map entry.
 */
package com.renvavex.feature.product_posting.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductManagementViewModel_HiltModules {
  private ProductManagementViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the Dagger-built ProductManagementViewModel as a ViewModel under the string key
     * without wrapping it; a duplicate key in the same map is a Dagger error.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel")
    public abstract ViewModel binds(ProductManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel";
    }
  }
}
