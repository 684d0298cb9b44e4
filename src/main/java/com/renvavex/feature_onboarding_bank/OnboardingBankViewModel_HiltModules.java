/*
 * Declares the Dagger modules that register OnboardingBankViewModel: one maps its fully qualified
 * class name to the view model in a ViewModel map, the other contributes that same name to a
 * String set.
 */
package com.renvavex.feature_onboarding_bank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingBankViewModel_HiltModules {
  private OnboardingBankViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Private constructors keep both modules uninstantiable; Dagger reads them only through their
     * annotations and static methods.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.OnboardingBankViewModel")
    public abstract ViewModel binds(OnboardingBankViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.OnboardingBankViewModel";
    }
  }
}
