/*
 * Supplies SubscriptionManager objects to Dagger. get and newInstance call the no-argument
 * constructor, so every get yields a new manager, while create returns one shared factory held in
 * InstanceHolder.
 */
package com.renvavex.feature.subscription.management;

import dagger.internal.Factory;

public final class SubscriptionManager_Factory implements Factory<SubscriptionManager> {
  @Override
  public SubscriptionManager get() {
    return newInstance();
  }

  public static SubscriptionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionManager newInstance() {
    return new SubscriptionManager();
  }

  private static final class InstanceHolder {
    private static final SubscriptionManager_Factory INSTANCE = new SubscriptionManager_Factory();
  }
}
