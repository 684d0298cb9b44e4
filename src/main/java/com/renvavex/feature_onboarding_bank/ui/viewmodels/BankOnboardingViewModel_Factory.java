package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BankOnboardingViewModel from category and location repository providers. They are
 * resolved on each get(), not at construction.
 */
public final class BankOnboardingViewModel_Factory implements Factory<BankOnboardingViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public BankOnboardingViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public BankOnboardingViewModel get() {
    // A fresh view model per call. Providers are asked in the constructor's order: category first,
    // then location.
    return newInstance(categoryRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static BankOnboardingViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new BankOnboardingViewModel_Factory(categoryRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * Takes already-resolved repositories, so callers can build the view model without providers.
   */
  public static BankOnboardingViewModel newInstance(CategoryRepository categoryRepository,
      LocationRepository locationRepository) {
    return new BankOnboardingViewModel(categoryRepository, locationRepository);
  }
}
