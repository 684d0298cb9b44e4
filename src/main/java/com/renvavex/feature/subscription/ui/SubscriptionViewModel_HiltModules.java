/*
 * Registers SubscriptionViewModel with Hilt. BindsModule binds it into a String-keyed ViewModel
 * map, and KeyModule contributes the identical class-name string to a set of keys.
 */
package com.renvavex.feature.subscription.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Changing this key without changing KeyModule's string leaves the two entries out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.subscription.ui.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.subscription.ui.SubscriptionViewModel";
    }
  }
}
