/*
 * Registers RegisterViewModel with Hilt's ViewModel lookup. BindsModule maps the injected instance
 * under its class name in a ViewModel map. KeyModule contributes that same name to a set of keys.
 */
package com.renvavex.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.ui.screens.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the BindsModule @StringKey exactly, since both name the same class.
      return "com.renvavex.ui.screens.RegisterViewModel";
    }
  }
}
