/*
 * Registers SavedComparisonsViewModel with Dagger multibindings. BindsModule adds it to a map of
 * ViewModel entries keyed by its fully qualified class name, and KeyModule contributes the same
 * name to a set of strings.
 */
package com.renvavex.feature_home.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavedComparisonsViewModel_HiltModules {
  private SavedComparisonsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key is the same literal that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_home.ui.viewmodels.SavedComparisonsViewModel")
    public abstract ViewModel binds(SavedComparisonsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_home.ui.viewmodels.SavedComparisonsViewModel";
    }
  }
}
