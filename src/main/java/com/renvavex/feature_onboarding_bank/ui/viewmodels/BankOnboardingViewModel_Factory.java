/*
 * Supplies BankOnboardingViewModel to Dagger through Factory. create() and the public constructor
 * both just capture three providers, and get() resolves them and forwards the repositories to
 * newInstance(). newInstance() is the single place that invokes the view model constructor, so any
 * change to that constructor's parameters must be mirrored there and in get().
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BankOnboardingViewModel from category, location and user repository providers. They are
 * resolved on each get(), not at construction.
 */
public final class BankOnboardingViewModel_Factory implements Factory<BankOnboardingViewModel> {
  /**
   * Final fields are set once in the constructor, and the factory holds no other state.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BankOnboardingViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BankOnboardingViewModel get() {
    // A fresh view model per call. Providers are asked in the constructor's order: category, then
    // location, then user.
    return newInstance(categoryRepositoryProvider.get(), locationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BankOnboardingViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    // Unlike the no-argument factories, this returns a new factory on every call rather than a
    // cached instance.
    return new BankOnboardingViewModel_Factory(categoryRepositoryProvider, locationRepositoryProvider, userRepositoryProvider);
  }

  public static BankOnboardingViewModel newInstance(CategoryRepository categoryRepository,
      LocationRepository locationRepository, UserRepository userRepository) {
    // No null check is made on the repositories; whatever the providers returned reaches the
    // constructor unchanged.
    return new BankOnboardingViewModel(categoryRepository, locationRepository, userRepository);
  }
}
