/*
 * Registers NegotiationViewModel for Hilt's view model lookup. BindsModule places the instance in
 * a ViewModel map under its class name, and KeyModule adds that name to a string set.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NegotiationViewModel_HiltModules {
  private NegotiationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key and the string in KeyModule.provide identical, since each is written out as
     * its own literal.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.ai_matching.ui.viewmodels.NegotiationViewModel")
    public abstract ViewModel binds(NegotiationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.ai_matching.ui.viewmodels.NegotiationViewModel";
    }
  }
}
