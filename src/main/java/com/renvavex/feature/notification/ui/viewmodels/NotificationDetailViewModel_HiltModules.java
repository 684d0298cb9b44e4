/*
 * Registers NotificationDetailViewModel with Hilt's view model lookup. Its fully qualified class
 * name serves both as the key in a ViewModel map and as an entry in a set of strings.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationDetailViewModel_HiltModules {
  private NotificationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected detail view model into the ViewModel map under its class name, so looking
     * up that string returns this type.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.notification.ui.viewmodels.NotificationDetailViewModel")
    public abstract ViewModel binds(NotificationDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class name to a string set. Both strings must stay identical so that
     * the two entries describe one class.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.notification.ui.viewmodels.NotificationDetailViewModel";
    }
  }
}
