/*
 * Registers MatchDetailsViewModel with Hilt's view model lookup. BindsModule maps its class name
 * to the instance in a ViewModel map, and KeyModule contributes that name to a string set.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchDetailsViewModel_HiltModules {
  private MatchDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key duplicates the literal returned by KeyModule.provide, and the two must match
     * exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsViewModel")
    public abstract ViewModel binds(MatchDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsViewModel";
    }
  }
}
