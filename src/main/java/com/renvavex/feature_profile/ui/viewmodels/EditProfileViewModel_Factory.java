/*
 * Creates EditProfileViewModel for Dagger from a user repository provider and a location
 * repository provider. get() draws a fresh value from each provider and delegates to
 * newInstance(), which invokes the constructor.
 */
package com.renvavex.feature_profile.ui.viewmodels;

import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public EditProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Nothing is cached: every call queries both providers and returns a new view model.
    return newInstance(userRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new EditProfileViewModel_Factory(userRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * The arguments go to the constructor in this order: user repository, then location repository.
   */
  public static EditProfileViewModel newInstance(UserRepository userRepository,
      LocationRepository locationRepository) {
    return new EditProfileViewModel(userRepository, locationRepository);
  }
}
