/*
 * Registers LoanRequestViewModel with Dagger under its fully qualified class name in two ways.
 * BindsModule puts the view model into a String-keyed map of ViewModel, and KeyModule adds the
 * same name to a set of String.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoanRequestViewModel_HiltModules {
  private LoanRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel")
    public abstract ViewModel binds(LoanRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the BindsModule map key, so the set entry and the map entry
      // name the same view model.
      return "com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel";
    }
  }
}
