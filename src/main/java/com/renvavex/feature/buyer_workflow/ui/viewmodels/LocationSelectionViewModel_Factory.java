/*
 * Creates LocationSelectionViewModel instances for Dagger from one LocationRepository provider.
 * create() wraps the provider in a new factory. Each get() fetches a repository from the provider
 * and passes it to newInstance(), which calls the constructor, so every get() yields a new view
 * model.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import com.renvavex.core.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSelectionViewModel_Factory implements Factory<LocationSelectionViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationSelectionViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationSelectionViewModel get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static LocationSelectionViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationSelectionViewModel_Factory(locationRepositoryProvider);
  }

  /**
   * Direct construction for callers that already have a repository in hand.
   */
  public static LocationSelectionViewModel newInstance(LocationRepository locationRepository) {
    return new LocationSelectionViewModel(locationRepository);
  }
}
