/*
 * Dagger factory for the KeyModule key string; get() and static provide() both delegate to
 * KeyModule.provide(), with checkNotNullFromProvides throwing on a null result.
 */
package com.renvavex.feature.revenue.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RevenueAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RevenueAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RevenueAnalyticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the one stateless instance is built lazily on first create(), and the JVM's
     * class initialization makes that thread-safe.
     */
    private static final RevenueAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RevenueAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
