/*
 * Registers PriceInfoPaymentViewModel with Dagger. BindsModule binds it into a ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.renvavex.feature.payment.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceInfoPaymentViewModel_HiltModules {
  private PriceInfoPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.payment.ui.viewmodels.PriceInfoPaymentViewModel")
    public abstract ViewModel
    binds(PriceInfoPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay the same text as the @StringKey in BindsModule, so that both entries name
      // the same class.
      return "com.renvavex.feature.payment.ui.viewmodels.PriceInfoPaymentViewModel";
    }
  }
}
