/*
 * Builds FinancialReportViewModel instances for Dagger: create() holds a FinancialRepository
 * provider, and get() resolves it on every call and hands the repository to the static
 * newInstance, which runs the constructor.
 */
package com.renvavex.feature.revenue.ui.viewmodels;

import com.renvavex.core.repository.FinancialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialReportViewModel_Factory implements Factory<FinancialReportViewModel> {
  private final Provider<FinancialRepository> financialRepositoryProvider;

  public FinancialReportViewModel_Factory(
      Provider<FinancialRepository> financialRepositoryProvider) {
    this.financialRepositoryProvider = financialRepositoryProvider;
  }

  @Override
  public FinancialReportViewModel get() {
    // Nothing is cached, so each call fetches the repository again and returns a new view model.
    return newInstance(financialRepositoryProvider.get());
  }

  public static FinancialReportViewModel_Factory create(
      Provider<FinancialRepository> financialRepositoryProvider) {
    return new FinancialReportViewModel_Factory(financialRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can skip the factory.
   */
  public static FinancialReportViewModel newInstance(FinancialRepository financialRepository) {
    return new FinancialReportViewModel(financialRepository);
  }
}
