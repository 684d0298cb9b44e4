/*
 * Registers AgreementSigningViewModel with Dagger under its fully qualified class name.
 * BindsModule maps that name to the view model in a String-keyed ViewModel map. KeyModule
 * contributes the same name to a set of String.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AgreementSigningViewModel_HiltModules {
  private AgreementSigningViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_buyer.ui.viewmodels.AgreementSigningViewModel")
    public abstract ViewModel binds(AgreementSigningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the BindsModule map key, so the set entry and the map entry
     * pair up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_buyer.ui.viewmodels.AgreementSigningViewModel";
    }
  }
}
