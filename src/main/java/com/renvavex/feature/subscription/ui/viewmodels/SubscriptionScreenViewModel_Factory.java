/*
 * Creates SubscriptionScreenViewModel for Dagger. It takes no dependencies, so create returns a
 * single cached factory, and every get builds a new viewmodel through newInstance.
 */
package com.renvavex.feature.subscription.ui.viewmodels;

import dagger.internal.Factory;

public final class SubscriptionScreenViewModel_Factory implements Factory<SubscriptionScreenViewModel> {
  @Override
  public SubscriptionScreenViewModel get() {
    return newInstance();
  }

  public static SubscriptionScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionScreenViewModel newInstance() {
    return new SubscriptionScreenViewModel();
  }

  /**
   * The holder class defers creating INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    private static final SubscriptionScreenViewModel_Factory INSTANCE = new SubscriptionScreenViewModel_Factory();
  }
}
