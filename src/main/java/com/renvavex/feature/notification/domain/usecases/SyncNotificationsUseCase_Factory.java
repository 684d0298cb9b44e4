/*
 * Supplies SyncNotificationsUseCase instances to Dagger. The NotificationRepository dependency
 * sits behind a provider given to create and is resolved only inside get.
 */
package com.renvavex.feature.notification.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncNotificationsUseCase_Factory implements Factory<SyncNotificationsUseCase> {
  private final Provider<NotificationRepository> repositoryProvider;

  public SyncNotificationsUseCase_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncNotificationsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SyncNotificationsUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new SyncNotificationsUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from an existing repository, with no provider involved.
   */
  public static SyncNotificationsUseCase newInstance(NotificationRepository repository) {
    return new SyncNotificationsUseCase(repository);
  }
}
