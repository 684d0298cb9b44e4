/*
 * Registers SubscriptionDetailViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a String-keyed map of ViewModel, and KeyModule adds the same fully qualified class
 * name to a set of String keys.
 */
package com.renvavex.feature.subscription.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionDetailViewModel_HiltModules {
  private SubscriptionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the KeyModule string; both spell the class's full name.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.subscription.navigation.SubscriptionDetailViewModel")
    public abstract ViewModel binds(SubscriptionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.subscription.navigation.SubscriptionDetailViewModel";
    }
  }
}
