/*
 * Creates PermissionViewModel for Dagger from a UserRepository provider. get() resolves the
 * repository on each call and passes it to newInstance, the only call to the view model's
 * constructor. create wraps a provider in a new factory.
 */
package com.renvavex.core.utils;

import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PermissionViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PermissionViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static PermissionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PermissionViewModel_Factory(userRepositoryProvider);
  }

  public static PermissionViewModel newInstance(UserRepository userRepository) {
    return new PermissionViewModel(userRepository);
  }
}
