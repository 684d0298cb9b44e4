/*
 * Supplies MarkAllNotificationsAsReadUseCase instances to Dagger. The factory keeps a
 * NotificationRepository provider from create, and on each get it resolves that provider and
 * constructs the use case through newInstance.
 */
package com.renvavex.feature.notification.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAllNotificationsAsReadUseCase_Factory implements Factory<MarkAllNotificationsAsReadUseCase> {
  private final Provider<NotificationRepository> repositoryProvider;

  public MarkAllNotificationsAsReadUseCase_Factory(
      Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on every call. Whether successive use cases share one repository is
   * settled by the provider's scope, not here.
   */
  @Override
  public MarkAllNotificationsAsReadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkAllNotificationsAsReadUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new MarkAllNotificationsAsReadUseCase_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider when the repository is already in hand.
   */
  public static MarkAllNotificationsAsReadUseCase newInstance(NotificationRepository repository) {
    return new MarkAllNotificationsAsReadUseCase(repository);
  }
}
