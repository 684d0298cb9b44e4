/*
 * Holds two Dagger modules for PromotionDetailsViewModel. BindsModule puts the view model into a
 * map of ViewModel bindings, keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionDetailsViewModel_HiltModules {
  private PromotionDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.promotion.ui.viewmodels.PromotionDetailsViewModel")
    public abstract ViewModel binds(PromotionDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns exactly the same text as the map key in BindsModule, so the set entry and the map
     * entry name the same view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.promotion.ui.viewmodels.PromotionDetailsViewModel";
    }
  }
}
