/*
 * Builds PriceSubscriptionViewModel for Dagger from the user, revenue and financial repositories.
 * The three providers are kept in final fields and are queried only inside get(), which resolves
 * each one on every call and hands the results to newInstance. create() builds a factory from the
 * providers, while newInstance accepts repositories that are already resolved.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import com.renvavex.core.repository.FinancialRepository;
import com.renvavex.core.repository.RevenueRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceSubscriptionViewModel_Factory implements Factory<PriceSubscriptionViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueRepository> revenueRepositoryProvider;

  private final Provider<FinancialRepository> financialRepositoryProvider;

  public PriceSubscriptionViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueRepositoryProvider = revenueRepositoryProvider;
    this.financialRepositoryProvider = financialRepositoryProvider;
  }

  @Override
  public PriceSubscriptionViewModel get() {
    // Arguments are resolved in the order user, revenue, financial. A provider that throws stops
    // creation before the constructor runs.
    return newInstance(userRepositoryProvider.get(), revenueRepositoryProvider.get(), financialRepositoryProvider.get());
  }

  public static PriceSubscriptionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider) {
    return new PriceSubscriptionViewModel_Factory(userRepositoryProvider, revenueRepositoryProvider, financialRepositoryProvider);
  }

  public static PriceSubscriptionViewModel newInstance(UserRepository userRepository,
      RevenueRepository revenueRepository, FinancialRepository financialRepository) {
    // The parameter order must match the view model constructor. All three types differ, so a
    // mismatch is a compile error rather than a silent swap.
    return new PriceSubscriptionViewModel(userRepository, revenueRepository, financialRepository);
  }
}
