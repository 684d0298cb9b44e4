/*
 * Declares the two Dagger modules that register LoanOfferViewModel: BindsModule maps the fully
 * qualified class name to the view model, and KeyModule contributes that name to a String set.
 */
package com.renvavex.feature_onboarding_bank.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoanOfferViewModel_HiltModules {
  private LoanOfferViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * IntoMap with StringKey places the argument into a Map of ViewModel under this exact string.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.LoanOfferViewModel")
    public abstract ViewModel binds(LoanOfferViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.ui.LoanOfferViewModel";
    }
  }
}
