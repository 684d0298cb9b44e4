/*
 * Returns the RatingManagementViewModel key string from KeyModule.provide as a Dagger Factory. A
 * null result raises a NullPointerException. Only one instance exists, and it is created on the
 * first call to create.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RatingManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RatingManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RatingManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
