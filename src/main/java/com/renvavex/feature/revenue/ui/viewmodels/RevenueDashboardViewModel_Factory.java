/*
 * Builds RevenueDashboardViewModel instances for Dagger: create() wraps a FinancialRepository
 * provider, and get() resolves it on each call and hands the repository to the static newInstance,
 * which runs the constructor.
 */
package com.renvavex.feature.revenue.ui.viewmodels;

import com.renvavex.core.repository.FinancialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevenueDashboardViewModel_Factory implements Factory<RevenueDashboardViewModel> {
  private final Provider<FinancialRepository> financialRepositoryProvider;

  public RevenueDashboardViewModel_Factory(
      Provider<FinancialRepository> financialRepositoryProvider) {
    this.financialRepositoryProvider = financialRepositoryProvider;
  }

  @Override
  public RevenueDashboardViewModel get() {
    // No caching happens here, so every call looks up the repository again and returns a new view
    // model.
    return newInstance(financialRepositoryProvider.get());
  }

  public static RevenueDashboardViewModel_Factory create(
      Provider<FinancialRepository> financialRepositoryProvider) {
    return new RevenueDashboardViewModel_Factory(financialRepositoryProvider);
  }

  /**
   * Static so that code already holding a repository can construct directly.
   */
  public static RevenueDashboardViewModel newInstance(FinancialRepository financialRepository) {
    return new RevenueDashboardViewModel(financialRepository);
  }
}
