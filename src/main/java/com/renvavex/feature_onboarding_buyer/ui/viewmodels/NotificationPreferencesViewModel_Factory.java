/*
 * Creates NotificationPreferencesViewModel for Dagger. The NotificationRepository provider is kept
 * from construction and only queried inside get(), which hands the repository to newInstance and
 * from there to the constructor.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import com.renvavex.core.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferencesViewModel_Factory implements Factory<NotificationPreferencesViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationPreferencesViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationPreferencesViewModel get() {
    // A new view model is built on every call. The repository is fetched fresh from the provider
    // each time, and whether it is shared depends on that provider.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationPreferencesViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationPreferencesViewModel_Factory(notificationRepositoryProvider);
  }

  /**
   * Builds the view model from a repository already resolved, bypassing the provider.
   */
  public static NotificationPreferencesViewModel newInstance(
      NotificationRepository notificationRepository) {
    return new NotificationPreferencesViewModel(notificationRepository);
  }
}
