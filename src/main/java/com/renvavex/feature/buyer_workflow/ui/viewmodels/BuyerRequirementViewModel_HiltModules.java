/*
 * Registers BuyerRequirementViewModel with Hilt. BindsModule puts it into a ViewModel map keyed by
 * its class name, and KeyModule adds that class name as a string to a set.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyerRequirementViewModel_HiltModules {
  private BuyerRequirementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key literal must equal the string returned by KeyModule.provide(); if only one of them
     * is edited, the map entry and the set entry stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel")
    public abstract ViewModel binds(BuyerRequirementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel";
    }
  }
}
