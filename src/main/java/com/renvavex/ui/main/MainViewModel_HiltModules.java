/*
 * Registers MainViewModel with Hilt's ViewModel support through two Dagger modules. BindsModule
 * puts the injected MainViewModel into a String-keyed map of ViewModel. KeyModule adds the same
 * class-name string to a set of keys. The two strings must stay identical.
 */
package com.renvavex.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.ui.main.MainViewModel";
    }
  }
}
