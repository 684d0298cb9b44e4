/*
 * Registers NotificationCartViewModel with Hilt's view model lookup. One Dagger module puts the
 * instance into a ViewModel map, and another contributes the matching key string to a set.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationCartViewModel_HiltModules {
  private NotificationCartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name. A lookup by that string returns
     * the cart view model bound here.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel")
    public abstract ViewModel binds(NotificationCartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must equal the map key above character for character, or the set entry and the
     * map entry name different classes.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel";
    }
  }
}
