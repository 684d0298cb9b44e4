/*
 * Builds EnhancedAgreementViewModel objects for Dagger from a single AgreementRepository Provider.
 * create() wraps the provider, and get() resolves it and passes the result to newInstance, which
 * invokes the constructor. newInstance also serves callers that already hold a repository.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedAgreementViewModel_Factory implements Factory<EnhancedAgreementViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public EnhancedAgreementViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  /**
   * The repository is requested on every get(), so whether ViewModels share one depends only on
   * the provider's scoping.
   */
  @Override
  public EnhancedAgreementViewModel get() {
    return newInstance(agreementRepositoryProvider.get());
  }

  public static EnhancedAgreementViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new EnhancedAgreementViewModel_Factory(agreementRepositoryProvider);
  }

  public static EnhancedAgreementViewModel newInstance(AgreementRepository agreementRepository) {
    return new EnhancedAgreementViewModel(agreementRepository);
  }
}
