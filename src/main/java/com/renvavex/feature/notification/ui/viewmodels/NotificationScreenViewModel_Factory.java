/*
 * Supplies NotificationScreenViewModel instances for Dagger. One shared factory is returned by
 * create(), and every get() constructs a new view model that takes no dependencies.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import dagger.internal.Factory;

public final class NotificationScreenViewModel_Factory implements Factory<NotificationScreenViewModel> {
  @Override
  public NotificationScreenViewModel get() {
    return newInstance();
  }

  public static NotificationScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationScreenViewModel newInstance() {
    return new NotificationScreenViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, so this single factory exists only once
     * create() has been called.
     */
    private static final NotificationScreenViewModel_Factory INSTANCE = new NotificationScreenViewModel_Factory();
  }
}
