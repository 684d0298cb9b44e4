/*
 * Hooks BuyerOrderTrackingViewModel into Hilt. BindsModule adds it to a string-keyed ViewModel
 * map, and KeyModule adds the identical class-name string to a set of strings.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerOrderTrackingViewModel_HiltModules {
  private BuyerOrderTrackingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key repeats the fully qualified class name that KeyModule returns. Both literals must be
     * changed together so the two contributions still match.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel")
    public abstract ViewModel binds(BuyerOrderTrackingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel";
    }
  }
}
