/*
 * Registers PromotionViewModel with Hilt in two parts. BindsModule puts the instance into a
 * ViewModel map under its full class name, and KeyModule adds that same name to a string set.
 */
package com.renvavex.feature.promotion.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionViewModel_HiltModules {
  private PromotionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.promotion.ui.PromotionViewModel")
    public abstract ViewModel binds(PromotionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the map key above.
      return "com.renvavex.feature.promotion.ui.PromotionViewModel";
    }
  }
}
