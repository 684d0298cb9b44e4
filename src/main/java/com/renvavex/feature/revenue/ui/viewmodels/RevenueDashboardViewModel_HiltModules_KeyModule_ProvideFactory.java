/*
 * Dagger factory supplying the KeyModule key string; get() and static provide() both call
 * KeyModule.provide() through checkNotNullFromProvides, which throws if it returns null.
 */
package com.renvavex.feature.revenue.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RevenueDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RevenueDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RevenueDashboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the shared stateless instance is created lazily on first create(), and
     * class-initialization rules make that thread-safe.
     */
    private static final RevenueDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RevenueDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
