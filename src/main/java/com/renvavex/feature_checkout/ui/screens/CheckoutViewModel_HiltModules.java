/*
 * Registers CheckoutViewModel with Hilt. BindsModule contributes the view model to a ViewModel map
 * keyed by its fully qualified class name, and KeyModule contributes the same name to a set of
 * strings.
 */
package com.renvavex.feature_checkout.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_checkout.ui.screens.CheckoutViewModel")
    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Enables Dagger to provide an instance of the key of type String
    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey used in BindsModule, or the two entries would name different
      // classes.
      return "com.renvavex.feature_checkout.ui.screens.CheckoutViewModel";
    }
  }
}
