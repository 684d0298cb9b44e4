/*
 * Exposes the BalanceViewModel key string as a Dagger factory shared through one lazily created
 * instance. Each get delegates to the static provide method.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws if the module returns null. Here it never does, because KeyModule returns a
    // string literal.
    return Preconditions.checkNotNullFromProvides(BalanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
