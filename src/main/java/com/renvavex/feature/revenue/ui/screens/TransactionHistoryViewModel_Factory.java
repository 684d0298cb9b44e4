/*
 * Builds TransactionHistoryViewModel instances for Dagger: create() wraps a FinancialRepository
 * provider in a new factory, and each get() asks that provider for a repository and passes it to
 * the static newInstance, which calls the constructor.
 */
package com.renvavex.feature.revenue.ui.screens;

import com.renvavex.core.repository.FinancialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<FinancialRepository> financialRepositoryProvider;

  public TransactionHistoryViewModel_Factory(Provider<FinancialRepository> financialRepositoryProvider) {
    this.financialRepositoryProvider = financialRepositoryProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // Each call makes a new lookup and a new view model; this factory keeps no instance of its
    // own.
    return newInstance(financialRepositoryProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<FinancialRepository> financialRepositoryProvider) {
    return new TransactionHistoryViewModel_Factory(financialRepositoryProvider);
  }

  /**
   * Static so that generated code holding a repository can build the view model without a factory
   * object.
   */
  public static TransactionHistoryViewModel newInstance(FinancialRepository financialRepository) {
    return new TransactionHistoryViewModel(financialRepository);
  }
}
