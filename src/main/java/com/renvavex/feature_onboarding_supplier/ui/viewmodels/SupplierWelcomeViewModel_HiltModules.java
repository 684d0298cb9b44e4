/*
 * Registers SupplierWelcomeViewModel with Dagger multibindings in two modules. BindsModule maps
 * the injected view model into a ViewModel map under its class-name key. KeyModule adds that same
 * name to a set of strings.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupplierWelcomeViewModel_HiltModules {
  private SupplierWelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierWelcomeViewModel")
    public abstract ViewModel binds(SupplierWelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierWelcomeViewModel";
    }
  }
}
