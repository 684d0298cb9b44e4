/*
 * Supplies NotificationMatcher instances through Dagger's Factory interface. create() returns one
 * shared factory object, while every get() builds a fresh matcher that needs no dependencies.
 */
package com.renvavex.feature.notification.matching;

import dagger.internal.Factory;

public final class NotificationMatcher_Factory implements Factory<NotificationMatcher> {
  @Override
  public NotificationMatcher get() {
    return newInstance();
  }

  public static NotificationMatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationMatcher newInstance() {
    return new NotificationMatcher();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on its first use, so the single factory is created only when
     * create() is first called.
     */
    private static final NotificationMatcher_Factory INSTANCE = new NotificationMatcher_Factory();
  }
}
