/*
 * Registers VideoManagementViewModel with Hilt under its fully qualified class name. KeyModule
 * contributes the name to a multibound string set, and BindsModule maps that same key to the view
 * model as a ViewModel. Renaming the class means updating both literals together.
 */
package com.renvavex.feature.product_posting.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules for {@link VideoManagementViewModel}.
 */
public final class VideoManagementViewModel_HiltModules {
  private VideoManagementViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.product_posting.ui.screens.VideoManagementViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.product_posting.ui.screens.VideoManagementViewModel")
    public abstract ViewModel binds(VideoManagementViewModel vm);
  }
}
