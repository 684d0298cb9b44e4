/*
 * Registers ContentModerationViewModel with Hilt. BindsModule places the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that identical name to a
 * set of strings.
 */
package com.renvavex.feature_home.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentModerationViewModel_HiltModules {
  private ContentModerationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_home.ui.viewmodels.ContentModerationViewModel")
    public abstract ViewModel binds(ContentModerationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Enables Dagger to provide an instance of the key of type String
    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule, so that the set entry and the map entry refer to
      // one class.
      return "com.renvavex.feature_home.ui.viewmodels.ContentModerationViewModel";
    }
  }
}
