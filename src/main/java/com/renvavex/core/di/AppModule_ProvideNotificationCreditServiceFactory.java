/*
 * Provides NotificationCreditService with no dependencies, so create() returns one shared factory
 * held in InstanceHolder instead of allocating a new one on each call.
 */
package com.renvavex.core.di;

import com.renvavex.core.domain.services.NotificationCreditService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationCreditServiceFactory implements Factory<NotificationCreditService> {
  @Override
  public NotificationCreditService get() {
    return provideNotificationCreditService();
  }

  public static AppModule_ProvideNotificationCreditServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationCreditService provideNotificationCreditService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationCreditService());
  }

  /**
   * The JVM initializes this nested class only on its first access, which happens in create(), so
   * the shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideNotificationCreditServiceFactory INSTANCE = new AppModule_ProvideNotificationCreditServiceFactory();
  }
}
