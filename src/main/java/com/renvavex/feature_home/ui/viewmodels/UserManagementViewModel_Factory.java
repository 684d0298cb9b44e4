/*
 * Creates UserManagementViewModel instances for Dagger. The factory keeps providers for
 * UserRepository and ProductRepository, and each get pulls one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagementViewModel_Factory implements Factory<UserManagementViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public UserManagementViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public UserManagementViewModel get() {
    // The user repository comes first, then the product repository, matching the constructor. Both
    // providers are asked on every call.
    return newInstance(userRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static UserManagementViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new UserManagementViewModel_Factory(userRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Builds the view model directly for callers already holding both repositories.
   */
  public static UserManagementViewModel newInstance(UserRepository userRepository,
      ProductRepository productRepository) {
    return new UserManagementViewModel(userRepository, productRepository);
  }
}
