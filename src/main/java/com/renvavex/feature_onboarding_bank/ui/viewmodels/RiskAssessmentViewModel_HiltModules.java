/*
 * Registers RiskAssessmentViewModel under its fully qualified class name. BindsModule adds it to a
 * String-keyed map of ViewModel, and KeyModule contributes the same name to a set of String.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RiskAssessmentViewModel_HiltModules {
  private RiskAssessmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentViewModel")
    public abstract ViewModel binds(RiskAssessmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentViewModel";
    }
  }
}
