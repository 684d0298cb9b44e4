/*
 * Links SubscriptionPaymentViewModel into Hilt's viewmodel map. The bound instance goes into a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a string set, so the two strings have to match exactly.
 */
package com.renvavex.feature.subscription.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionPaymentViewModel_HiltModules {
  private SubscriptionPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: Dagger reuses the viewmodel's own binding as the map value.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.subscription.ui.viewmodels.SubscriptionPaymentViewModel")
    public abstract ViewModel binds(SubscriptionPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.subscription.ui.viewmodels.SubscriptionPaymentViewModel";
    }
  }
}
