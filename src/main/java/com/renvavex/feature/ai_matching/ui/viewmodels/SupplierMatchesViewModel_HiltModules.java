/*
 * Registers SupplierMatchesViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map keyed by its class name, and KeyModule contributes that same name to a
 * string set.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupplierMatchesViewModel_HiltModules {
  private SupplierMatchesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key literal is repeated in KeyModule.provide, so renaming or moving the class means
     * updating both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesViewModel")
    public abstract ViewModel binds(SupplierMatchesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesViewModel";
    }
  }
}
