/*
 * Builds UserTypeSelectionViewModel for Dagger from a single user-repository provider. get()
 * resolves that provider and passes the result to newInstance, which calls the constructor.
 * create() only wraps the provider.
 */
package com.renvavex.feature_auth.ui.viewmodels;

import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTypeSelectionViewModel_Factory implements Factory<UserTypeSelectionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserTypeSelectionViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserTypeSelectionViewModel get() {
    // Nothing is cached, so each call gives a new view model.
    return newInstance(userRepositoryProvider.get());
  }

  public static UserTypeSelectionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserTypeSelectionViewModel_Factory(userRepositoryProvider);
  }

  public static UserTypeSelectionViewModel newInstance(UserRepository userRepository) {
    return new UserTypeSelectionViewModel(userRepository);
  }
}
