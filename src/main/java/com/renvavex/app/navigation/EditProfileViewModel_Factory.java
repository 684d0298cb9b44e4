/*
 * Builds EditProfileViewModel instances for Dagger from a UserRepository provider and a
 * UserProfileRepository provider. get pulls one value from each provider and passes both to
 * newInstance, which calls the constructor. The static create and newInstance let callers reach
 * the same steps without first holding a factory.
 */
package com.renvavex.app.navigation;

import com.renvavex.core.repository.UserProfileRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public EditProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Every get call returns a new EditProfileViewModel, because newInstance always invokes the
    // constructor.
    return newInstance(userRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new EditProfileViewModel_Factory(userRepositoryProvider, userProfileRepositoryProvider);
  }

  public static EditProfileViewModel newInstance(UserRepository userRepository,
      UserProfileRepository userProfileRepository) {
    return new EditProfileViewModel(userRepository, userProfileRepository);
  }
}
