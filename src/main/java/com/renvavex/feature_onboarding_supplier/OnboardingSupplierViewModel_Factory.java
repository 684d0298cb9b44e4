/*
 * Builds OnboardingSupplierViewModel objects from a Provider<UserRepository>. create wraps the
 * provider in a new factory. Each get asks the provider for a repository and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.renvavex.feature_onboarding_supplier;

import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSupplierViewModel_Factory implements Factory<OnboardingSupplierViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public OnboardingSupplierViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OnboardingSupplierViewModel get() {
    // The provider is queried on every get rather than once in the constructor. Each call
    // therefore builds a new view model, and whether the repository is shared depends on how the
    // provider is scoped.
    return newInstance(userRepositoryProvider.get());
  }

  public static OnboardingSupplierViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new OnboardingSupplierViewModel_Factory(userRepositoryProvider);
  }

  public static OnboardingSupplierViewModel newInstance(UserRepository userRepository) {
    return new OnboardingSupplierViewModel(userRepository);
  }
}
