/*
 * Registers PaymentViewModel with Dagger. BindsModule adds it to a ViewModel map keyed by its
 * fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.renvavex.feature.payment.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.payment.ui.PaymentViewModel")
    public abstract ViewModel
    binds(PaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the @StringKey in BindsModule, so the set entry and the map key
      // name one class.
      return "com.renvavex.feature.payment.ui.PaymentViewModel";
    }
  }
}
