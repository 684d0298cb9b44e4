/*
 * Registers CartViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name. KeyModule adds that same name to a
 * set of strings.
 */
package com.renvavex.feature_checkout.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding only aliases however CartViewModel itself is provided, so this module creates
     * nothing.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_checkout.ui.screens.CartViewModel")
    public abstract ViewModel binds(CartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Enables Dagger to provide an instance of the key of type String
    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, so the set entry and the map entry name
      // the same class.
      return "com.renvavex.feature_checkout.ui.screens.CartViewModel";
    }
  }
}
