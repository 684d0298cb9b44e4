/*
 * Creates NotificationCartViewModel objects for Dagger from a single NotificationCartRepository
 * provider. create() wraps the provider in a new factory, and get() resolves it on each call
 * before handing the repository to newInstance().
 */
package com.renvavex.feature.notification.ui.viewmodels;

import com.renvavex.core.repository.NotificationCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCartViewModel_Factory implements Factory<NotificationCartViewModel> {
  private final Provider<NotificationCartRepository> cartRepositoryProvider;

  public NotificationCartViewModel_Factory(
      Provider<NotificationCartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public NotificationCartViewModel get() {
    // The repository is fetched when the view model is built, not when the factory is built. Each
    // view model therefore gets whatever the provider returns at that time.
    return newInstance(cartRepositoryProvider.get());
  }

  public static NotificationCartViewModel_Factory create(
      Provider<NotificationCartRepository> cartRepositoryProvider) {
    return new NotificationCartViewModel_Factory(cartRepositoryProvider);
  }

  public static NotificationCartViewModel newInstance(
      NotificationCartRepository cartRepository) {
    return new NotificationCartViewModel(cartRepository);
  }
}
