/*
 * Registers SystemConfigurationViewModel with Dagger multibindings. BindsModule places it in a map
 * of ViewModel entries keyed by its fully qualified class name, and KeyModule adds the same name
 * to a set of strings.
 */
package com.renvavex.feature_home.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SystemConfigurationViewModel_HiltModules {
  private SystemConfigurationViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key and the string in KeyModule.provide are the same literal.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel")
    public abstract ViewModel binds(SystemConfigurationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel";
    }
  }
}
