/*
 * Makes the QualityRatingViewModel key string from KeyModule.provide available as a Dagger
 * Factory. It throws a NullPointerException if the string is null. Every call to create returns
 * one shared instance, built lazily in InstanceHolder.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QualityRatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QualityRatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QualityRatingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QualityRatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QualityRatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
