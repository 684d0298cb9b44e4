/*
 * Registers EditBusinessProfileViewModel with Hilt. BindsModule maps its fully qualified class
 * name to the view model in a ViewModel map, and KeyModule adds the same name to a string set.
 */
package com.renvavex.feature_profile.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditBusinessProfileViewModel_HiltModules {
  private EditBusinessProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel")
    public abstract ViewModel binds(EditBusinessProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule, including the viewmodels package segment.
      return "com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel";
    }
  }
}
