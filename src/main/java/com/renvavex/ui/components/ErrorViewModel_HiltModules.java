/*
 * Registers ErrorViewModel with Dagger multibindings. BindsModule places it in a ViewModel map
 * keyed by its fully qualified name, and KeyModule adds the same name to a string set.
 */
package com.renvavex.ui.components;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ErrorViewModel_HiltModules {
  private ErrorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal matches what KeyModule.provide returns, so edits must change both
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.ui.components.ErrorViewModel")
    public abstract ViewModel binds(ErrorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.ui.components.ErrorViewModel";
    }
  }
}
