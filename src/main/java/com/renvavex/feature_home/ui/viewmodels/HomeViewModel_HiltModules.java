/*
 * Registers HomeViewModel with Hilt through two Dagger modules. BindsModule maps its fully
 * qualified class name to the view model in a ViewModel map, and KeyModule adds that same name to
 * a set of strings.
 */
package com.renvavex.feature_home.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Aliases the existing HomeViewModel binding into the map instead of constructing an instance
     * here.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_home.ui.viewmodels.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Enables Dagger to provide an instance of the key of type String
    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, so that both entries name the same class.
      return "com.renvavex.feature_home.ui.viewmodels.HomeViewModel";
    }
  }
}
