/*
 * Registers ProductPreferenceViewModel with Hilt in two ways. BindsModule adds the instance to a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds the identical name to
 * a set of strings.
 */
package com.renvavex.feature.search.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductPreferenceViewModel_HiltModules {
  private ProductPreferenceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.search.ui.viewmodels.ProductPreferenceViewModel")
    public abstract ViewModel binds(ProductPreferenceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value must match the @StringKey above exactly, or the set entry points at no map
      // binding.
      return "com.renvavex.feature.search.ui.viewmodels.ProductPreferenceViewModel";
    }
  }
}
