/*
 * Makes ProductBrowsingViewModel available to Hilt's ViewModel lookup. BindsModule files the
 * injected instance in a String-keyed ViewModel map, and KeyModule adds the same name to a set of
 * keys.
 */
package com.renvavex.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductBrowsingViewModel_HiltModules {
  private ProductBrowsingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.ui.screens.ProductBrowsingViewModel")
    public abstract ViewModel binds(ProductBrowsingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the @StringKey in BindsModule; both are the class's full name.
      return "com.renvavex.ui.screens.ProductBrowsingViewModel";
    }
  }
}
