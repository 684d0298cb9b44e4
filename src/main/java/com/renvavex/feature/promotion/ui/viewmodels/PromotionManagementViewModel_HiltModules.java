/*
 * Declares Dagger modules for PromotionManagementViewModel. BindsModule binds the view model into
 * a string-keyed ViewModel map, using its fully qualified class name as the key. KeyModule
 * contributes the same name to a set of strings.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionManagementViewModel_HiltModules {
  private PromotionManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.promotion.ui.viewmodels.PromotionManagementViewModel")
    public abstract ViewModel binds(PromotionManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string has to match the StringKey on binds exactly, so that both collections refer to
     * the same view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.promotion.ui.viewmodels.PromotionManagementViewModel";
    }
  }
}
