/*
 * Supplies AgreementValidationViewModel instances to Dagger. It keeps a provider of
 * AgreementRepository, resolves it inside get, and hands the repository to newInstance, which
 * calls the view model constructor.
 */
package com.renvavex.feature_onboarding_bank.ui;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementValidationViewModel_Factory implements Factory<AgreementValidationViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public AgreementValidationViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public AgreementValidationViewModel get() {
    // A new AgreementValidationViewModel is created on every call; whether the repository is
    // shared depends on the provider's own scoping.
    return newInstance(agreementRepositoryProvider.get());
  }

  public static AgreementValidationViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new AgreementValidationViewModel_Factory(agreementRepositoryProvider);
  }

  /**
   * Used when the repository is already at hand, skipping the provider lookup.
   */
  public static AgreementValidationViewModel newInstance(AgreementRepository agreementRepository) {
    return new AgreementValidationViewModel(agreementRepository);
  }
}
