/*
 * Creates AgreementSigningViewModel for Dagger. The AgreementRepository provider is stored at
 * construction and only queried inside get(), so the repository is resolved each time a view model
 * is made.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementSigningViewModel_Factory implements Factory<AgreementSigningViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public AgreementSigningViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public AgreementSigningViewModel get() {
    return newInstance(agreementRepositoryProvider.get());
  }

  public static AgreementSigningViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new AgreementSigningViewModel_Factory(agreementRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository already in hand, with no provider lookup, and
   * returns a new instance on each call.
   */
  public static AgreementSigningViewModel newInstance(AgreementRepository agreementRepository) {
    return new AgreementSigningViewModel(agreementRepository);
  }
}
