/*
 * Exposes the dashboard KeyModule string as a Dagger Factory backed by a single shared instance.
 * get() and the static provide() both call KeyModule.provide() and pass the result through
 * checkNotNullFromProvides, which throws NullPointerException if the result is null.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyerDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyerDashboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * By class-initialization rules the JVM builds INSTANCE once, thread-safely, on the first call
   * to create().
   */
  private static final class InstanceHolder {
    private static final BuyerDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
