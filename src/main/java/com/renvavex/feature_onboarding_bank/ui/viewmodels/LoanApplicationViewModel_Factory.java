/*
 * Creates LoanApplicationViewModel from a single AgreementRepository provider. get() resolves the
 * provider on each call and passes the repository to newInstance(), which calls the constructor.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanApplicationViewModel_Factory implements Factory<LoanApplicationViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public LoanApplicationViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public LoanApplicationViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(agreementRepositoryProvider.get());
  }

  public static LoanApplicationViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new LoanApplicationViewModel_Factory(agreementRepositoryProvider);
  }

  public static LoanApplicationViewModel newInstance(AgreementRepository agreementRepository) {
    return new LoanApplicationViewModel(agreementRepository);
  }
}
