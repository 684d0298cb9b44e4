/*
 * Supplies GetUserNotificationsUseCase instances to Dagger. The only dependency, a
 * NotificationRepository, stays behind its provider until get asks for it.
 */
package com.renvavex.feature.notification.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserNotificationsUseCase_Factory implements Factory<GetUserNotificationsUseCase> {
  private final Provider<NotificationRepository> repositoryProvider;

  public GetUserNotificationsUseCase_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is returned every time. The repository instance it wraps is whatever the
   * provider yields under its scope.
   */
  @Override
  public GetUserNotificationsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUserNotificationsUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new GetUserNotificationsUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction for a caller that already holds the repository.
   */
  public static GetUserNotificationsUseCase newInstance(NotificationRepository repository) {
    return new GetUserNotificationsUseCase(repository);
  }
}
