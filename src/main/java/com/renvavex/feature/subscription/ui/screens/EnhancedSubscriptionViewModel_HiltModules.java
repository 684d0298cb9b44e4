/*
 * Registers EnhancedSubscriptionViewModel with Hilt using two Dagger modules. BindsModule places
 * it in a String-keyed map of ViewModel, while KeyModule adds its fully qualified class name to a
 * set of String keys.
 */
package com.renvavex.feature.subscription.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnhancedSubscriptionViewModel_HiltModules {
  private EnhancedSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.subscription.ui.screens.EnhancedSubscriptionViewModel")
    public abstract ViewModel binds(EnhancedSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.subscription.ui.screens.EnhancedSubscriptionViewModel";
    }
  }
}
