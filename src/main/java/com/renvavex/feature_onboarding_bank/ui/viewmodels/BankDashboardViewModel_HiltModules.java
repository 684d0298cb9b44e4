/*
 * Exposes BankDashboardViewModel to Hilt's view model lookup. The abstract BindsModule binds the
 * class into a ViewModel map keyed by its fully qualified name, while KeyModule contributes that
 * same name to a set of strings.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankDashboardViewModel_HiltModules {
  private BankDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming or moving the class means editing this key and the KeyModule literal together.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.viewmodels.BankDashboardViewModel")
    public abstract ViewModel binds(BankDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.ui.viewmodels.BankDashboardViewModel";
    }
  }
}
