/*
 * Registers the screens-package UserProfileViewModel with Hilt. BindsModule adds it to a ViewModel
 * map under its fully qualified class name, and KeyModule adds the same name to a string set.
 */
package com.renvavex.feature_profile.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_profile.ui.screens.UserProfileViewModel")
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the two registrations no longer refer
      // to each other.
      return "com.renvavex.feature_profile.ui.screens.UserProfileViewModel";
    }
  }
}
