/*
 * Produces LoanOfferViewModel objects for Dagger from a UserRepository and an AgreementRepository.
 * Both providers are stored at construction, resolved on each get, and passed to newInstance,
 * which forwards them to the view model constructor.
 */
package com.renvavex.feature_onboarding_bank.ui;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanOfferViewModel_Factory implements Factory<LoanOfferViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public LoanOfferViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public LoanOfferViewModel get() {
    // The two providers are queried fresh on every call, user repository first, and a new view
    // model is returned each time.
    return newInstance(userRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static LoanOfferViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new LoanOfferViewModel_Factory(userRepositoryProvider, agreementRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly from resolved repositories; the parameter order
   * must follow the constructor.
   */
  public static LoanOfferViewModel newInstance(UserRepository userRepository,
      AgreementRepository agreementRepository) {
    return new LoanOfferViewModel(userRepository, agreementRepository);
  }
}
