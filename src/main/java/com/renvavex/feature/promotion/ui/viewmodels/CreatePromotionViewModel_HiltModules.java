/*
 * Makes CreatePromotionViewModel available to Hilt's ViewModel lookup. BindsModule maps its full
 * class name to the injected instance, typed as ViewModel, and KeyModule contributes the same name
 * to a set of keys.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreatePromotionViewModel_HiltModules {
  private CreatePromotionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel")
    public abstract ViewModel binds(CreatePromotionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the @StringKey string character for character.
      return "com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel";
    }
  }
}
