/*
 * Registers UserTypeSelectionViewModel under its fully qualified class name. BindsModule binds it
 * into a ViewModel map under that key, and KeyModule contributes the same name to a string set.
 */
package com.renvavex.feature_auth.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserTypeSelectionViewModel_HiltModules {
  private UserTypeSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_auth.ui.viewmodels.UserTypeSelectionViewModel")
    public abstract ViewModel binds(UserTypeSelectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must stay identical to the @StringKey above so that the set entry names the
      // map key for this view model.
      return "com.renvavex.feature_auth.ui.viewmodels.UserTypeSelectionViewModel";
    }
  }
}
