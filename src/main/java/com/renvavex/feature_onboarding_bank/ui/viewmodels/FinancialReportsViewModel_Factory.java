/*
 * Builds FinancialReportsViewModel from a FinancingRepository and an AgreementRepository. The
 * factory captures both providers when created. Each get() resolves financing first and agreement
 * second and passes them to newInstance(), which calls the constructor directly.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.FinancingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialReportsViewModel_Factory implements Factory<FinancialReportsViewModel> {
  /**
   * The providers are kept unresolved, so repository creation is deferred until a view model is
   * requested.
   */
  private final Provider<FinancingRepository> financingRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public FinancialReportsViewModel_Factory(
      Provider<FinancingRepository> financingRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.financingRepositoryProvider = financingRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public FinancialReportsViewModel get() {
    return newInstance(financingRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static FinancialReportsViewModel_Factory create(
      Provider<FinancingRepository> financingRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    // Returns a fresh factory on each call; factories that hold providers are not cached here.
    return new FinancialReportsViewModel_Factory(financingRepositoryProvider, agreementRepositoryProvider);
  }

  public static FinancialReportsViewModel newInstance(FinancingRepository financingRepository,
      AgreementRepository agreementRepository) {
    return new FinancialReportsViewModel(financingRepository, agreementRepository);
  }
}
