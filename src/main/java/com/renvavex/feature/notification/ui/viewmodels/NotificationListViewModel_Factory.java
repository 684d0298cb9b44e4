/*
 * Creates NotificationListViewModel objects for Dagger from one NotificationRepository provider.
 * create() builds a new factory around that provider, get() resolves the repository on each call,
 * and newInstance() passes it to the view model constructor.
 */
package com.renvavex.feature.notification.ui.viewmodels;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationListViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // The provider is resolved only here, once per view model. The factory itself never holds a
    // repository instance.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationListViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationListViewModel_Factory(notificationRepositoryProvider);
  }

  public static NotificationListViewModel newInstance(
      NotificationRepository notificationRepository) {
    // Usable without Dagger when a repository is already available. The argument is passed to the
    // constructor unchanged.
    return new NotificationListViewModel(notificationRepository);
  }
}
