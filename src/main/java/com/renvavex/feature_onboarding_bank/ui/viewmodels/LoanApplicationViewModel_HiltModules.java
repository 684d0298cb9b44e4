/*
 * Lets Hilt find LoanApplicationViewModel by name. BindsModule binds it into a Map<String,
 * ViewModel> under its fully qualified class name, and KeyModule adds that same string to a
 * Set<String>.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoanApplicationViewModel_HiltModules {
  private LoanApplicationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanApplicationViewModel")
    public abstract ViewModel binds(LoanApplicationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static inside a final module with a private constructor, so Dagger calls it
     * without an instance.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanApplicationViewModel";
    }
  }
}
