/*
 * Provides two Dagger modules for PromotionScreenViewModel. BindsModule adds the view model to a
 * ViewModel map keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionScreenViewModel_HiltModules {
  private PromotionScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.promotion.ui.viewmodels.PromotionScreenViewModel")
    public abstract ViewModel binds(PromotionScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must stay identical to the StringKey used in BindsModule, so the set entry and the map entry
     * point at the same view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.promotion.ui.viewmodels.PromotionScreenViewModel";
    }
  }
}
