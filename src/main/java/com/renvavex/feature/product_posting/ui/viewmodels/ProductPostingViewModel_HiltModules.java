/*
 * Registers ProductPostingViewModel in Dagger's ViewModel map and in the string key set. Both use
 * the same fully qualified class-name literal, so changing one literal without the other breaks
 * the match between the key and the map entry.
 */
package com.renvavex.feature.product_posting.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductPostingViewModel_HiltModules {
  private ProductPostingViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel")
    public abstract ViewModel binds(ProductPostingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel";
    }
  }
}
