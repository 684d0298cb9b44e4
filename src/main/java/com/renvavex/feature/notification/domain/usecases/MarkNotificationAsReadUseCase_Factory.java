/*
 * Supplies MarkNotificationAsReadUseCase instances to Dagger. A stored NotificationRepository
 * provider is resolved on each get, and newInstance hands the result to the use case constructor.
 */
package com.renvavex.feature.notification.domain.usecases;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkNotificationAsReadUseCase_Factory implements Factory<MarkNotificationAsReadUseCase> {
  private final Provider<NotificationRepository> repositoryProvider;

  public MarkNotificationAsReadUseCase_Factory(
      Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each request yields a fresh use case. The repository's sharing follows the provider's scoping.
   */
  @Override
  public MarkNotificationAsReadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkNotificationAsReadUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new MarkNotificationAsReadUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already holds.
   */
  public static MarkNotificationAsReadUseCase newInstance(NotificationRepository repository) {
    return new MarkNotificationAsReadUseCase(repository);
  }
}
