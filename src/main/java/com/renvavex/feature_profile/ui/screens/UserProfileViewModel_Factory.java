/*
 * Creates the screens-package UserProfileViewModel for Dagger from a user repository provider and
 * a user profile repository provider. get() draws one value from each provider and hands them to
 * newInstance(), which calls the constructor with them in that order.
 */
package com.renvavex.feature_profile.ui.screens;

import com.renvavex.core.repository.UserProfileRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public UserProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Each call builds a new view model and queries both providers again, because no instance is
    // cached here.
    return newInstance(userRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new UserProfileViewModel_Factory(userRepositoryProvider, userProfileRepositoryProvider);
  }

  /**
   * Order matters: the user repository comes first and the user profile repository second.
   */
  public static UserProfileViewModel newInstance(UserRepository userRepository,
      UserProfileRepository userProfileRepository) {
    return new UserProfileViewModel(userRepository, userProfileRepository);
  }
}
