/*
 * Contains Dagger modules for QualityRatingViewModel. BindsModule places the view model in a
 * string-keyed ViewModel map under its fully qualified class name. KeyModule puts that same name
 * into a set of strings.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QualityRatingViewModel_HiltModules {
  private QualityRatingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature.quality_rating.ui.viewmodels.QualityRatingViewModel")
    public abstract ViewModel binds(QualityRatingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same text as the StringKey on binds, so the set and the map describe the same
     * view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.renvavex.feature.quality_rating.ui.viewmodels.QualityRatingViewModel";
    }
  }
}
