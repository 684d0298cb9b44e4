/*
 * Registers NotificationViewModel with Hilt's view model lookup through two Dagger modules. Both
 * modules use the same string, the class's fully qualified name.
 */
package com.renvavex.feature.notification.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model into a map of ViewModel keyed by its class name, so a lookup
     * with that string yields this type.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.notification.ui.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a set of strings. It must match the map key above exactly for the two
     * registrations to refer to one class.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.notification.ui.NotificationViewModel";
    }
  }
}
