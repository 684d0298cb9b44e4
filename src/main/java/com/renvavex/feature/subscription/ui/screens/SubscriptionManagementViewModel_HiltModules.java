/*
 * Registers SubscriptionManagementViewModel with Hilt. BindsModule contributes it to a
 * String-keyed ViewModel map, and KeyModule contributes its fully qualified class name to a String
 * set.
 */
package com.renvavex.feature.subscription.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionManagementViewModel_HiltModules {
  private SubscriptionManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the KeyModule string verbatim, so moving or renaming the class means
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.subscription.ui.screens.SubscriptionManagementViewModel")
    public abstract ViewModel binds(SubscriptionManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.subscription.ui.screens.SubscriptionManagementViewModel";
    }
  }
}
