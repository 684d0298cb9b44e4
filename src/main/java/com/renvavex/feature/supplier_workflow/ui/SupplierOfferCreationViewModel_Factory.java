/*
 * Builds SupplierOfferCreationViewModel for Dagger, passing it a UserRepository. The factory keeps
 * a Provider rather than a repository, create wraps a given provider in a new factory, and
 * newInstance constructs the viewmodel from a repository passed in directly.
 */
package com.renvavex.feature.supplier_workflow.ui;

import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierOfferCreationViewModel_Factory implements Factory<SupplierOfferCreationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SupplierOfferCreationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SupplierOfferCreationViewModel get() {
    // Each get asks the provider again, so which repository instance is used depends on that
    // provider's scope.
    return newInstance(userRepositoryProvider.get());
  }

  public static SupplierOfferCreationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SupplierOfferCreationViewModel_Factory(userRepositoryProvider);
  }

  public static SupplierOfferCreationViewModel newInstance(UserRepository userRepository) {
    return new SupplierOfferCreationViewModel(userRepository);
  }
}
