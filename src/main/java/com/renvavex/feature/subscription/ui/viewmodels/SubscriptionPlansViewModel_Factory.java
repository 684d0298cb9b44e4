/*
 * Produces SubscriptionPlansViewModel for Dagger with no inputs. create hands back one shared
 * factory, while get and newInstance each make a new viewmodel.
 */
package com.renvavex.feature.subscription.ui.viewmodels;

import dagger.internal.Factory;

public final class SubscriptionPlansViewModel_Factory implements Factory<SubscriptionPlansViewModel> {
  @Override
  public SubscriptionPlansViewModel get() {
    return newInstance();
  }

  public static SubscriptionPlansViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionPlansViewModel newInstance() {
    return new SubscriptionPlansViewModel();
  }

  /**
   * Initialized once, on first access, by JVM class loading.
   */
  private static final class InstanceHolder {
    private static final SubscriptionPlansViewModel_Factory INSTANCE = new SubscriptionPlansViewModel_Factory();
  }
}
