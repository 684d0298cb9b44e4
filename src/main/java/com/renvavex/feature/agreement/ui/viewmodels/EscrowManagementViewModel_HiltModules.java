/*
 * Registers EscrowManagementViewModel for Hilt's ViewModel lookup with two Dagger modules.
 * BindsModule maps the class name to the injected ViewModel. KeyModule adds the identical name to
 * a multibound set of String keys.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EscrowManagementViewModel_HiltModules {
  private EscrowManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string from KeyModule.provide(), so both literals change together
     * if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementViewModel")
    public abstract ViewModel binds(EscrowManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementViewModel";
    }
  }
}
