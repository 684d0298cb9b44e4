/*
 * Builds LoanRequestViewModel for Dagger. get() asks the stored provider for an
 * AgreementRepository at call time and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanRequestViewModel_Factory implements Factory<LoanRequestViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public LoanRequestViewModel_Factory(Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public LoanRequestViewModel get() {
    // Each call makes a new view model; whether the repository is shared between view models
    // depends only on the provider given at construction.
    return newInstance(agreementRepositoryProvider.get());
  }

  public static LoanRequestViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new LoanRequestViewModel_Factory(agreementRepositoryProvider);
  }

  public static LoanRequestViewModel newInstance(AgreementRepository agreementRepository) {
    return new LoanRequestViewModel(agreementRepository);
  }
}
