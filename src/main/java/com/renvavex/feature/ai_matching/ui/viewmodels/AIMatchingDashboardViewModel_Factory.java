/*
 * Hands out AIMatchingDashboardViewModel through the Dagger Factory interface; the view model
 * takes no dependencies, so one shared factory object serves all callers and each get builds a new
 * view model.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import dagger.internal.Factory;

public final class AIMatchingDashboardViewModel_Factory implements Factory<AIMatchingDashboardViewModel> {
  @Override
  public AIMatchingDashboardViewModel get() {
    return newInstance();
  }

  public static AIMatchingDashboardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AIMatchingDashboardViewModel newInstance() {
    return new AIMatchingDashboardViewModel();
  }

  /**
   * Holds the single factory in a nested class, so it is created only the first time create is
   * called.
   */
  private static final class InstanceHolder {
    private static final AIMatchingDashboardViewModel_Factory INSTANCE = new AIMatchingDashboardViewModel_Factory();
  }
}
