/*
 * Supplies NotificationDetailViewModel instances for Dagger. A single shared factory comes from
 * create(), and each get() builds a fresh view model with no dependencies.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import dagger.internal.Factory;

public final class NotificationDetailViewModel_Factory implements Factory<NotificationDetailViewModel> {
  @Override
  public NotificationDetailViewModel get() {
    return newInstance();
  }

  public static NotificationDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationDetailViewModel newInstance() {
    return new NotificationDetailViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder delays creating this single factory until create() is first called.
     */
    private static final NotificationDetailViewModel_Factory INSTANCE = new NotificationDetailViewModel_Factory();
  }
}
