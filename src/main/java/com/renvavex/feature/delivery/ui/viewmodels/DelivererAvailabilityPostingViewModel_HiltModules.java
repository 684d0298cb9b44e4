/*
 * Registers DelivererAvailabilityPostingViewModel with Hilt through two Dagger modules.
 * BindsModule places the view model into a ViewModel map keyed by its fully qualified class name,
 * and KeyModule adds that same name to a string set. Renaming or moving the class means both
 * literals must change together.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DelivererAvailabilityPostingViewModel_HiltModules {
  private DelivererAvailabilityPostingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityPostingViewModel")
    public abstract ViewModel binds(DelivererAvailabilityPostingViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityPostingViewModel";
    }
  }
}
