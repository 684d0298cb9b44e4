/*
 * Lets Dagger construct VideoManagementViewModel from a UserRepository provider. get() resolves
 * the repository when called and forwards it to newInstance, which runs the view model
 * constructor. create is a static shorthand for the public constructor.
 */
package com.renvavex.feature.product_posting.ui.screens;

import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoManagementViewModel_Factory implements Factory<VideoManagementViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public VideoManagementViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VideoManagementViewModel get() {
    // Every call creates a separate view model, because this factory holds no instance.
    return newInstance(userRepositoryProvider.get());
  }

  public static VideoManagementViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new VideoManagementViewModel_Factory(userRepositoryProvider);
  }

  public static VideoManagementViewModel newInstance(UserRepository userRepository) {
    return new VideoManagementViewModel(userRepository);
  }
}
