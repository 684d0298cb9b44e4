/*
 * Registers AgreementDetailViewModel with Hilt: BindsModule puts it into a ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AgreementDetailViewModel_HiltModules {
  private AgreementDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule string are the same text, so keep them equal when renaming or
     * moving the class.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.agreement.ui.viewmodels.AgreementDetailViewModel")
    public abstract ViewModel binds(AgreementDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.renvavex.feature.agreement.ui.viewmodels.AgreementDetailViewModel";
    }
  }
}
