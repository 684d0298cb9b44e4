/*
 * Registers AdminDashboardViewModel with Hilt through two Dagger modules. BindsModule maps its
 * fully qualified class name to the view model in a ViewModel map, and KeyModule adds that same
 * name to a set of strings.
 */
package com.renvavex.feature_home.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdminDashboardViewModel_HiltModules {
  private AdminDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Aliases the existing AdminDashboardViewModel binding into the map, so this module builds no
     * instance itself.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_home.ui.viewmodels.AdminDashboardViewModel")
    public abstract ViewModel binds(AdminDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Enables Dagger to provide an instance of the key of type String
    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey in BindsModule character for character, so that both entries
      // refer to the same class.
      return "com.renvavex.feature_home.ui.viewmodels.AdminDashboardViewModel";
    }
  }
}
