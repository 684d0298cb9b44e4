/*
 * Hands the ContentModerationViewModel key string from KeyModule to Dagger as a Factory<String>.
 * One stateless instance is shared through create(), and both get() and provide() return the
 * module's string after a null check.
 */
package com.renvavex.feature_home.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModerationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentModerationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContentModerationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentModerationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentModerationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
