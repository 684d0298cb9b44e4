/*
 * Registers NotificationPurchaseViewModel with Dagger. BindsModule binds the instance into a
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * string set.
 */
package com.renvavex.feature.payment.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationPurchaseViewModel_HiltModules {
  private NotificationPurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel")
    public abstract ViewModel
    binds(NotificationPurchaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is kept identical to the @StringKey value above, so the set entry and the map key
      // refer to one class.
      return "com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel";
    }
  }
}
