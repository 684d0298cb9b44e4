/*
 * Registers SupportViewModel with Dagger multibindings. BindsModule maps it as a ViewModel under
 * its fully qualified class name, and KeyModule contributes that name to a string set.
 */
package com.renvavex.feature_settings.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_settings.ui.viewmodels.SupportViewModel")
    public abstract ViewModel binds(SupportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal as the map key in BindsModule. The two must stay equal for the set
     * and the map to agree.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature_settings.ui.viewmodels.SupportViewModel";
    }
  }
}
