/*
 * Registers AdvancedSearchViewModel with Hilt in two ways. BindsModule puts the instance into a
 * multibound map of ViewModel keyed by the class's fully qualified name, and KeyModule adds that
 * same name to a multibound set of strings.
 */
package com.renvavex.feature.search.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdvancedSearchViewModel_HiltModules {
  private AdvancedSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel")
    public abstract ViewModel binds(AdvancedSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the @StringKey above. A key taken from the set finds its map entry
      // only if the two names match exactly.
      return "com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel";
    }
  }
}
