/*
 * Serves NegotiationViewModel's class-name key as a Dagger Factory of String, through one shared
 * instance that is created lazily.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NegotiationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NegotiationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provided key is null, so a null never reaches the
    // multibound set.
    return Preconditions.checkNotNullFromProvides(NegotiationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NegotiationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NegotiationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
