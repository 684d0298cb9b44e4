/*
 * Registers AIMatchingDashboardViewModel with Hilt's view model lookup. BindsModule puts the
 * instance into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AIMatchingDashboardViewModel_HiltModules {
  private AIMatchingDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one KeyModule returns are written out separately, so renaming or
     * moving the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingDashboardViewModel")
    public abstract ViewModel binds(AIMatchingDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingDashboardViewModel";
    }
  }
}
