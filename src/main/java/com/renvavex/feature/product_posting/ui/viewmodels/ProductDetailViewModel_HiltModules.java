/*
 * Registers ProductDetailViewModel in two Dagger multibindings keyed by the same fully qualified
 * class-name string. BindsModule puts the view model into a map of ViewModel under that string,
 * and KeyModule adds the same string to a set of strings.
 */
package com.renvavex.feature.product_posting.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailViewModel_HiltModules {
  private ProductDetailViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.product_posting.ui.viewmodels.ProductDetailViewModel")
    public abstract ViewModel binds(ProductDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.product_posting.ui.viewmodels.ProductDetailViewModel";
    }
  }
}
