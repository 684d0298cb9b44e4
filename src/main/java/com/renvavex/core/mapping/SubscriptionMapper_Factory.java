/*
 * Creates SubscriptionMapper instances with no dependencies. create always returns the same
 * factory, which is stored in InstanceHolder and initialised by the JVM on first use. get
 * constructs a fresh mapper on every call.
 */
package com.renvavex.core.mapping;

import dagger.internal.Factory;

public final class SubscriptionMapper_Factory implements Factory<SubscriptionMapper> {
  @Override
  public SubscriptionMapper get() {
    return newInstance();
  }

  public static SubscriptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionMapper newInstance() {
    return new SubscriptionMapper();
  }

  private static final class InstanceHolder {
    private static final SubscriptionMapper_Factory INSTANCE = new SubscriptionMapper_Factory();
  }
}
