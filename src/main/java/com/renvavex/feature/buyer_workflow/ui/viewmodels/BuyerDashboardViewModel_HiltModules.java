/*
 * Registers BuyerDashboardViewModel with Hilt in two ways. BindsModule places it in a string-keyed
 * map of ViewModel bindings, and KeyModule adds the same class-name string to a set of strings.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerDashboardViewModel_HiltModules {
  private BuyerDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule string are identical literals. Changing one without the other
     * leaves the two entries unmatched.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel")
    public abstract ViewModel binds(BuyerDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel";
    }
  }
}
