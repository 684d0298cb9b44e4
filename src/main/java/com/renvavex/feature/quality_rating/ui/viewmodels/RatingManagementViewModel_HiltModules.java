/*
 * Defines Dagger modules for RatingManagementViewModel. BindsModule binds the view model into a
 * ViewModel map keyed by its fully qualified class name. KeyModule adds the same name to a set of
 * strings.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RatingManagementViewModel_HiltModules {
  private RatingManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.quality_rating.ui.viewmodels.RatingManagementViewModel")
    public abstract ViewModel binds(RatingManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned text must equal the StringKey on binds, so the set entry and the map entry name
     * the same view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.quality_rating.ui.viewmodels.RatingManagementViewModel";
    }
  }
}
