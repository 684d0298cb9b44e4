/*
 * Registers SupportTicketsViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel entries keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings.
 */
package com.renvavex.feature_home.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupportTicketsViewModel_HiltModules {
  private SupportTicketsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key and the string in KeyModule.provide are the same literal.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_home.ui.viewmodels.SupportTicketsViewModel")
    public abstract ViewModel binds(SupportTicketsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_home.ui.viewmodels.SupportTicketsViewModel";
    }
  }
}
