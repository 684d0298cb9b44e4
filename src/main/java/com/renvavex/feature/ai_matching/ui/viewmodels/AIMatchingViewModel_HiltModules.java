/*
 * Registers AIMatchingViewModel for Hilt's view model lookup. BindsModule adds the instance to a
 * ViewModel map under its class name, and KeyModule contributes that same name to a string set.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AIMatchingViewModel_HiltModules {
  private AIMatchingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule.provide returns; both are written
     * out as separate literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel")
    public abstract ViewModel binds(AIMatchingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel";
    }
  }
}
