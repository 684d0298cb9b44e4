/*
 * Creates DelivererAvailabilityPostingViewModel instances for Dagger from a single
 * LocationRepository provider. The constructor and create() only store that provider. Each get()
 * resolves a repository from it at call time and passes it to newInstance(), so every call returns
 * a new view model.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelivererAvailabilityPostingViewModel_Factory implements Factory<DelivererAvailabilityPostingViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public DelivererAvailabilityPostingViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public DelivererAvailabilityPostingViewModel get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static DelivererAvailabilityPostingViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new DelivererAvailabilityPostingViewModel_Factory(locationRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository that is already resolved, with no provider
   * involved.
   */
  public static DelivererAvailabilityPostingViewModel newInstance(
      LocationRepository locationRepository) {
    return new DelivererAvailabilityPostingViewModel(locationRepository);
  }
}
