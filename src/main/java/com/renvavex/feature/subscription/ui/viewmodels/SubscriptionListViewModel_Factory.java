/*
 * Hands Dagger new SubscriptionListViewModel objects. The viewmodel takes no arguments, so one
 * shared factory serves all requests, while each get call still returns a new instance.
 */
package com.renvavex.feature.subscription.ui.viewmodels;

import dagger.internal.Factory;

public final class SubscriptionListViewModel_Factory implements Factory<SubscriptionListViewModel> {
  @Override
  public SubscriptionListViewModel get() {
    return newInstance();
  }

  public static SubscriptionListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionListViewModel newInstance() {
    return new SubscriptionListViewModel();
  }

  /**
   * INSTANCE is built once, when the JVM first initializes this holder class.
   */
  private static final class InstanceHolder {
    private static final SubscriptionListViewModel_Factory INSTANCE = new SubscriptionListViewModel_Factory();
  }
}
