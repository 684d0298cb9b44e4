/*
 * Registers EditProfileViewModel through Dagger multibindings. BindsModule puts it into a
 * ViewModel map keyed by its class name, and KeyModule adds that same name to a string set.
 */
package com.renvavex.app.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.app.navigation.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equals the @StringKey in BindsModule, so the set entry and the map key name the same
      // class.
      return "com.renvavex.app.navigation.EditProfileViewModel";
    }
  }
}
