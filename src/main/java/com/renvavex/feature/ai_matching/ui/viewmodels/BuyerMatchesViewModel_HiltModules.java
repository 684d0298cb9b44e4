/*
 * Registers BuyerMatchesViewModel for Hilt's view model lookup. BindsModule adds the instance to a
 * ViewModel map under its class name, and KeyModule puts that same name into a string set.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerMatchesViewModel_HiltModules {
  private BuyerMatchesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string is repeated in KeyModule.provide, and the two must be kept equal if the class
     * is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesViewModel")
    public abstract ViewModel binds(BuyerMatchesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesViewModel";
    }
  }
}
