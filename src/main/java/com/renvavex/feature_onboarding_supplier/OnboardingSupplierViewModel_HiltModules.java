/*
 * Registers OnboardingSupplierViewModel with Dagger multibindings. BindsModule maps the injected
 * view model into a ViewModel map keyed by its fully qualified class name. KeyModule contributes
 * the same name to a set of strings.
 */
package com.renvavex.feature_onboarding_supplier;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingSupplierViewModel_HiltModules {
  private OnboardingSupplierViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_supplier.OnboardingSupplierViewModel")
    public abstract ViewModel binds(OnboardingSupplierViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_supplier.OnboardingSupplierViewModel";
    }
  }
}
