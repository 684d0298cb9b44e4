/*
 * Creates OnboardingBankViewModel objects for Dagger from two repositories. The constructor keeps
 * a UserRepository provider and an AgreementRepository provider, get resolves both each time it
 * runs, and newInstance passes them to the view model constructor in that same order.
 */
package com.renvavex.feature_onboarding_bank;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingBankViewModel_Factory implements Factory<OnboardingBankViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public OnboardingBankViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public OnboardingBankViewModel get() {
    // The user repository is resolved before the agreement repository; each call builds a new view
    // model from whatever the two providers return at that moment.
    return newInstance(userRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static OnboardingBankViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new OnboardingBankViewModel_Factory(userRepositoryProvider, agreementRepositoryProvider);
  }

  /**
   * Argument order matches the view model constructor, user repository first, so swapping them
   * would not compile.
   */
  public static OnboardingBankViewModel newInstance(UserRepository userRepository,
      AgreementRepository agreementRepository) {
    return new OnboardingBankViewModel(userRepository, agreementRepository);
  }
}
