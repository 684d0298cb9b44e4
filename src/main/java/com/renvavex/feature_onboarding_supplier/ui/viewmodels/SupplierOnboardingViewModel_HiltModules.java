/*
 * Registers SupplierOnboardingViewModel with Dagger multibindings. BindsModule binds the injected
 * view model into a ViewModel map keyed by its class-name string. KeyModule adds that same string
 * to a set of strings.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupplierOnboardingViewModel_HiltModules {
  private SupplierOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel")
    public abstract ViewModel binds(SupplierOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel";
    }
  }
}
