/*
 * Registers ProductVideoViewModel with Hilt using its fully qualified class name as the key.
 * KeyModule adds the name to a set of strings, and BindsModule puts the view model into a
 * ViewModel map under the same key, so the two literals must match exactly.
 */
package com.renvavex.feature.product_posting.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules for {@link ProductVideoViewModel}.
 */
public final class ProductVideoViewModel_HiltModules {
  private ProductVideoViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.product_posting.ui.screens.ProductVideoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.product_posting.ui.screens.ProductVideoViewModel")
    public abstract ViewModel binds(ProductVideoViewModel vm);
  }
}
