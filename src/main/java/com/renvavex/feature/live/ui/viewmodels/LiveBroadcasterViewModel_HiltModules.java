/*
 * Registers LiveBroadcasterViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a set
 * of strings.
 */
package com.renvavex.feature.live.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveBroadcasterViewModel_HiltModules {
  private LiveBroadcasterViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string that KeyModule.provide returns, or the name in
     * the set finds no entry in the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterViewModel")
    public abstract ViewModel binds(LiveBroadcasterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
       return "com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterViewModel";
    }
  }
}
