/*
 * Registers BankWelcomeViewModel with Hilt by class name. BindsModule maps the name to the view
 * model in a String-keyed ViewModel map, and KeyModule adds the same name to a String set.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankWelcomeViewModel_HiltModules {
  private BankWelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.viewmodels.BankWelcomeViewModel")
    public abstract ViewModel binds(BankWelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.ui.viewmodels.BankWelcomeViewModel";
    }
  }
}
