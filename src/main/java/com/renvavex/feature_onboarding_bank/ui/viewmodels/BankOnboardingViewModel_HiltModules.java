/*
 * Contributes BankOnboardingViewModel to two Hilt multibindings, each keyed by the class's fully
 * qualified name: a Map<String, ViewModel> entry bound by BindsModule and a Set<String> entry
 * provided by KeyModule.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankOnboardingViewModel_HiltModules {
  private BankOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.viewmodels.BankOnboardingViewModel")
    public abstract ViewModel binds(BankOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.ui.viewmodels.BankOnboardingViewModel";
    }
  }
}
