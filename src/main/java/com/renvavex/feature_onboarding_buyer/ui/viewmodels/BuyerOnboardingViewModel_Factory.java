/*
 * Builds BuyerOnboardingViewModel for Dagger from three providers held since construction. get()
 * resolves the user, revenue and category repositories at call time and passes them to
 * newInstance. newInstance hands them to the constructor in the same order. create() makes a new
 * factory per call, since each one owns its providers.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.RevenueRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerOnboardingViewModel_Factory implements Factory<BuyerOnboardingViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueRepository> revenueRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public BuyerOnboardingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueRepositoryProvider = revenueRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public BuyerOnboardingViewModel get() {
    // Every call produces a new view model. The provider order here (user, revenue, category) must
    // match the parameters of newInstance; a mismatch would not compile, because the three types
    // differ.
    return newInstance(userRepositoryProvider.get(), revenueRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static BuyerOnboardingViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new BuyerOnboardingViewModel_Factory(userRepositoryProvider, revenueRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * This path takes repositories already resolved and skips the providers. It must change together
   * with get() if the constructor's parameters change.
   */
  public static BuyerOnboardingViewModel newInstance(UserRepository userRepository,
      RevenueRepository revenueRepository, CategoryRepository categoryRepository) {
    return new BuyerOnboardingViewModel(userRepository, revenueRepository, categoryRepository);
  }
}
