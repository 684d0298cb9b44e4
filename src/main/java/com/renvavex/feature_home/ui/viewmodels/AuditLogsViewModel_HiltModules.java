/*
 * Registers AuditLogsViewModel with Hilt. BindsModule contributes the view model to a ViewModel
 * map keyed by its fully qualified class name, and KeyModule contributes that same name to a set
 * of strings.
 */
package com.renvavex.feature_home.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuditLogsViewModel_HiltModules {
  private AuditLogsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Aliases the existing AuditLogsViewModel binding into the map, so no instance is created in
     * this module.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_home.ui.viewmodels.AuditLogsViewModel")
    public abstract ViewModel binds(AuditLogsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Enables Dagger to provide an instance of the key of type String
    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, so that both entries name the same class.
      return "com.renvavex.feature_home.ui.viewmodels.AuditLogsViewModel";
    }
  }
}
