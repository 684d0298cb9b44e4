/*
 * Presents EditBusinessProfileViewModel_HiltModules.KeyModule.provide() to Dagger as a
 * Factory<String>, and create() always returns the same factory.
 */
package com.renvavex.feature_profile.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditBusinessProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditBusinessProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null result from the @Provides method. The constant key
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(EditBusinessProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded only on the first create() call, so the instance is created once and only
   * when needed.
   */
  private static final class InstanceHolder {
    private static final EditBusinessProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditBusinessProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
