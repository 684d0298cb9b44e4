/*
 * Registers NotificationPreferencesViewModel under its fully qualified class name. BindsModule
 * maps that name to the view model in a String-keyed ViewModel map, and KeyModule contributes the
 * same name to a set of String.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationPreferencesViewModel_HiltModules {
  private NotificationPreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_buyer.ui.viewmodels.NotificationPreferencesViewModel")
    public abstract ViewModel binds(NotificationPreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so the set entry and the map entry refer
      // to the same view model.
      return "com.renvavex.feature_onboarding_buyer.ui.viewmodels.NotificationPreferencesViewModel";
    }
  }
}
