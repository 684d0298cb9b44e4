/*
 * Registers WelcomeViewModel with Dagger multibindings in two modules. BindsModule puts the
 * injected WelcomeViewModel into a map of ViewModel keyed by its class-name string. KeyModule adds
 * that same string to a set of strings.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_buyer.ui.viewmodels.WelcomeViewModel")
    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_buyer.ui.viewmodels.WelcomeViewModel";
    }
  }
}
