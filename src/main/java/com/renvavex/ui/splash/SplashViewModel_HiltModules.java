/*
 * Registers SplashViewModel with Hilt's ViewModel lookup. BindsModule maps the injected instance
 * under its class name, and KeyModule adds that name to a set of keys.
 */
package com.renvavex.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep identical to the BindsModule @StringKey; both are the class's full name.
      return "com.renvavex.ui.splash.SplashViewModel";
    }
  }
}
