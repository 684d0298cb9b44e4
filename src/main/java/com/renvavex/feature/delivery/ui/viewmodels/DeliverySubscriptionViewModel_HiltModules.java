/*
 * Registers DeliverySubscriptionViewModel with Hilt under its fully qualified class name:
 * BindsModule adds it to a String-keyed map of ViewModel bindings, and KeyModule adds the same
 * name to a String set. Private constructors keep the holder classes from being instantiated.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliverySubscriptionViewModel_HiltModules {
  private DeliverySubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.DeliverySubscriptionViewModel")
    public abstract ViewModel binds(DeliverySubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.delivery.ui.viewmodels.DeliverySubscriptionViewModel";
    }
  }
}
