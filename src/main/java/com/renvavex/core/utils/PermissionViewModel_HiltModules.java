/*
 * Registers PermissionViewModel with Hilt through two modules that use the same class-name string.
 * BindsModule puts the view model into the ViewModel map under that key, and KeyModule adds the
 * string to a set of keys. Both strings must match the class's fully qualified name.
 */
package com.renvavex.core.utils;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.core.utils.PermissionViewModel")
    public abstract ViewModel binds(PermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.core.utils.PermissionViewModel";
    }
  }
}
