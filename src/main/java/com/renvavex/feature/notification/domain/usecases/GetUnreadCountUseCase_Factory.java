/*
 * Supplies GetUnreadCountUseCase instances to Dagger. Each one is built around a
 * NotificationRepository that the stored provider resolves only when get is called.
 */
package com.renvavex.feature.notification.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnreadCountUseCase_Factory implements Factory<GetUnreadCountUseCase> {
  private final Provider<NotificationRepository> repositoryProvider;

  public GetUnreadCountUseCase_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is built on every call. The repository's provider scoping alone decides whether
   * the repository instance is shared between use cases.
   */
  @Override
  public GetUnreadCountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUnreadCountUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new GetUnreadCountUseCase_Factory(repositoryProvider);
  }

  public static GetUnreadCountUseCase newInstance(NotificationRepository repository) {
    return new GetUnreadCountUseCase(repository);
  }
}
