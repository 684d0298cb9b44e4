/*
 * Builds the buyer-side LoanRequestViewModel for Dagger. get() resolves a UserRepository and an
 * AgreementRepository from providers stored at construction and passes them, in that order, to
 * newInstance and on to the constructor. The bank package's LoanRequestViewModel_Factory shares
 * this simple name but takes only an AgreementRepository.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanRequestViewModel_Factory implements Factory<LoanRequestViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public LoanRequestViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public LoanRequestViewModel get() {
    // Each call creates a new view model, and both repositories are looked up again at that
    // moment.
    return newInstance(userRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static LoanRequestViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new LoanRequestViewModel_Factory(userRepositoryProvider, agreementRepositoryProvider);
  }

  /**
   * This path needs repositories already in hand and does no provider lookup. Its parameter order,
   * user then agreement, mirrors get().
   */
  public static LoanRequestViewModel newInstance(UserRepository userRepository,
      AgreementRepository agreementRepository) {
    return new LoanRequestViewModel(userRepository, agreementRepository);
  }
}
