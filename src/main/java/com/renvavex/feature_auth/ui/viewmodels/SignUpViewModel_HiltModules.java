/*
 * Registers SignUpViewModel under its fully qualified class name. BindsModule puts it into a
 * ViewModel map keyed by that name, and KeyModule adds the same name to a string set.
 */
package com.renvavex.feature_auth.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey string above exactly, or the set entry and the map key would
      // differ.
      return "com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel";
    }
  }
}
