/*
 * Builds NotificationHandler objects from a NotificationService provider and an Android Context
 * provider. get resolves the service first and then the context, and hands both to newInstance,
 * which calls the handler's constructor in that same argument order. create only stores the
 * providers, so nothing is resolved until get runs.
 */
package com.renvavex.core.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<Context> contextProvider;

  public NotificationHandler_Factory(Provider<NotificationService> notificationServiceProvider,
      Provider<Context> contextProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHandler get() {
    return newInstance(notificationServiceProvider.get(), contextProvider.get());
  }

  public static NotificationHandler_Factory create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<Context> contextProvider) {
    return new NotificationHandler_Factory(notificationServiceProvider, contextProvider);
  }

  /**
   * Callable directly with a ready service and context, bypassing the providers.
   */
  public static NotificationHandler newInstance(NotificationService notificationService,
      Context context) {
    return new NotificationHandler(notificationService, context);
  }
}
