/*
 * Registers the buyer-side LoanRequestViewModel under its fully qualified class name. BindsModule
 * adds it to a String-keyed ViewModel map, and KeyModule adds the name to a set of String.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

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
    @StringKey("com.renvavex.feature_onboarding_buyer.ui.viewmodels.LoanRequestViewModel")
    public abstract ViewModel binds(LoanRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Because the key carries the full package, it stays distinct from the bank package's
      // LoanRequestViewModel key, which shares the simple name.
      return "com.renvavex.feature_onboarding_buyer.ui.viewmodels.LoanRequestViewModel";
    }
  }
}
