/*
 * Registers LivePlayerViewModel with Hilt under its fully qualified class name. BindsModule adds
 * the instance to a string-keyed ViewModel map, and KeyModule puts the same name into a string
 * set.
 */
package com.renvavex.feature.live.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LivePlayerViewModel_HiltModules {
  private LivePlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to equal the string from KeyModule.provide, or the name in the set has no
     * matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.live.ui.viewmodels.LivePlayerViewModel")
    public abstract ViewModel binds(LivePlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
       return "com.renvavex.feature.live.ui.viewmodels.LivePlayerViewModel";
    }
  }
}
