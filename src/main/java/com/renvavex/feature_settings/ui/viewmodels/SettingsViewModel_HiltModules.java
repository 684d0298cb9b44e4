/*
 * Registers ui.viewmodels.SettingsViewModel with Dagger multibindings. BindsModule binds it into a
 * ViewModel map under its fully qualified name, and KeyModule adds that same name to a string set.
 */
package com.renvavex.feature_settings.ui.viewmodels;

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
     * This key names a different package from the other SettingsViewModel, so both classes can sit
     * in one map without a duplicate key.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel";
    }
  }
}
