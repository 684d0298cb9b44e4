/*
 * Builds BalanceViewModel objects from a user repository and a financial repository. create keeps
 * the two providers, and get resolves both on each call and forwards them through newInstance to
 * the constructor. A caller that already has the repositories can call newInstance directly.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.FinancialRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FinancialRepository> financialRepositoryProvider;

  public BalanceViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.financialRepositoryProvider = financialRepositoryProvider;
  }

  @Override
  public BalanceViewModel get() {
    // Arguments are evaluated left to right, so the user repository is fetched before the
    // financial one, matching the constructor's order. A fresh view model is built per call.
    return newInstance(userRepositoryProvider.get(), financialRepositoryProvider.get());
  }

  public static BalanceViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider) {
    return new BalanceViewModel_Factory(userRepositoryProvider, financialRepositoryProvider);
  }

  public static BalanceViewModel newInstance(UserRepository userRepository,
      FinancialRepository financialRepository) {
    return new BalanceViewModel(userRepository, financialRepository);
  }
}
