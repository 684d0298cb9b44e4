/*
 * Registers ProductPromotionViewModel with Dagger multibindings. BindsModule binds the injected
 * view model into a ViewModel map under its class-name key. KeyModule puts that same name into a
 * set of strings.
 */
package com.renvavex.feature_onboarding_supplier.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductPromotionViewModel_HiltModules {
  private ProductPromotionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_onboarding_supplier.ui.ProductPromotionViewModel")
    public abstract ViewModel binds(ProductPromotionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_onboarding_supplier.ui.ProductPromotionViewModel";
    }
  }
}
