/*
 * Contributes PromotionAnalyticsViewModel to Hilt's ViewModel registry in two halves. The first is
 * a map entry from its class name to the instance, made with @Binds, and the second adds the same
 * name to a string set with @Provides.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionAnalyticsViewModel_HiltModules {
  private PromotionAnalyticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.promotion.ui.viewmodels.PromotionAnalyticsViewModel")
    public abstract ViewModel binds(PromotionAnalyticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the @StringKey value above.
      return "com.renvavex.feature.promotion.ui.viewmodels.PromotionAnalyticsViewModel";
    }
  }
}
