/*
 * Registers PriceInfoViewModel with Hilt: BindsModule puts the view model into the ViewModel map
 * under its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceInfoViewModel_HiltModules {
  private PriceInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel")
    public abstract ViewModel binds(PriceInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel";
    }
  }
}
