/*
 * Supplies GetUnreadNotificationsUseCase instances to Dagger. create stores a
 * NotificationRepository provider, and get resolves it and passes the repository to newInstance.
 */
package com.renvavex.feature.notification.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnreadNotificationsUseCase_Factory implements Factory<GetUnreadNotificationsUseCase> {
  private final Provider<NotificationRepository> repositoryProvider;

  public GetUnreadNotificationsUseCase_Factory(
      Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a fresh use case. Whether the repository behind it is shared depends on the
   * provider's scope.
   */
  @Override
  public GetUnreadNotificationsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUnreadNotificationsUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new GetUnreadNotificationsUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case without going through a
   * provider.
   */
  public static GetUnreadNotificationsUseCase newInstance(NotificationRepository repository) {
    return new GetUnreadNotificationsUseCase(repository);
  }
}
