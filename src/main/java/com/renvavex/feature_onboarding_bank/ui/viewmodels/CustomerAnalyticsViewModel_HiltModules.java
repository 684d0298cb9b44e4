/*
 * Adds CustomerAnalyticsViewModel to Hilt's view model multibindings, keyed by its fully qualified
 * class name. BindsModule contributes the view model to a Map<String, ViewModel>, and KeyModule
 * contributes the name to a Set<String>.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomerAnalyticsViewModel_HiltModules {
  private CustomerAnalyticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the KeyModule literal must both stay identical to the class's real name.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_bank.ui.viewmodels.CustomerAnalyticsViewModel")
    public abstract ViewModel binds(CustomerAnalyticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_bank.ui.viewmodels.CustomerAnalyticsViewModel";
    }
  }
}
