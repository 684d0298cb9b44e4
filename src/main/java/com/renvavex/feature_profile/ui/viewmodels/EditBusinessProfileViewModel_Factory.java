/*
 * Creates EditBusinessProfileViewModel for Dagger from three providers: a user profile repository,
 * a location repository and a user repository. The constructor stores them. Each get() takes one
 * value from each provider in that order and passes them to newInstance(), which calls the view
 * model constructor.
 */
package com.renvavex.feature_profile.ui.viewmodels;

import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.UserProfileRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBusinessProfileViewModel_Factory implements Factory<EditBusinessProfileViewModel> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EditBusinessProfileViewModel_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditBusinessProfileViewModel get() {
    // Returns a new view model on every call. The providers are queried each time, so any sharing
    // of repositories comes from their scoping, not from this factory.
    return newInstance(userProfileRepositoryProvider.get(), locationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static EditBusinessProfileViewModel_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EditBusinessProfileViewModel_Factory(userProfileRepositoryProvider, locationRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Parameter order differs from the other profile factories: the user profile repository comes
   * first and the user repository last, matching this view model's constructor.
   */
  public static EditBusinessProfileViewModel newInstance(
      UserProfileRepository userProfileRepository, LocationRepository locationRepository,
      UserRepository userRepository) {
    return new EditBusinessProfileViewModel(userProfileRepository, locationRepository, userRepository);
  }
}
