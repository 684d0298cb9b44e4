package com.renvavex.feature.search.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the modules that register GlobalSearchViewModel under its fully qualified class name.
 */
public final class GlobalSearchViewModel_HiltModules {
  private GlobalSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key for the view model binding. It must stay identical to the string in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel")
    public abstract ViewModel binds(GlobalSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set. Both strings must change together on a rename or
     * move.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel";
    }
  }
}
