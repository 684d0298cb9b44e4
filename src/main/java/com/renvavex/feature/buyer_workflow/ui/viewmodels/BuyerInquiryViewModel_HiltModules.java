/*
 * Makes BuyerInquiryViewModel available to Hilt. BindsModule binds it into a map of ViewModel
 * under a string key, and KeyModule contributes that same string into a set.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerInquiryViewModel_HiltModules {
  private BuyerInquiryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryViewModel")
    public abstract ViewModel binds(BuyerInquiryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryViewModel";
    }
  }
}
