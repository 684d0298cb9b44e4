/*
 * Enters feature_settings.SettingsViewModel into Dagger multibindings. BindsModule puts it in a
 * ViewModel map keyed by its fully qualified name, and KeyModule adds that same name to a string
 * set.
 */
package com.renvavex.feature_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule.provide returns are the same literal, so changing one
     * alone puts them out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_settings.SettingsViewModel";
    }
  }
}
