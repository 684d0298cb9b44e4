/*
 * Creates LoanManagementViewModel instances for Dagger by pulling a UserRepository,
 * AgreementRepository and FinancingRepository from their providers each time get() runs. create()
 * wraps the three providers in a new factory. get() resolves them and hands the results to
 * newInstance(), which calls the view model constructor directly, so callers that already hold
 * repositories can skip the providers.
 */
package com.renvavex.feature_onboarding_bank.ui.screens;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.FinancingRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanManagementViewModel_Factory implements Factory<LoanManagementViewModel> {
  /**
   * The providers are stored, not resolved. Each get() asks them again, so the providers' scoping
   * decides whether repositories are shared between view models.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<FinancingRepository> financingRepositoryProvider;

  public LoanManagementViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<FinancingRepository> financingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.financingRepositoryProvider = financingRepositoryProvider;
  }

  @Override
  public LoanManagementViewModel get() {
    // Resolves user, then agreement, then financing, in the constructor's parameter order. If a
    // provider throws, creation stops before the view model exists.
    return newInstance(userRepositoryProvider.get(), agreementRepositoryProvider.get(), financingRepositoryProvider.get());
  }

  public static LoanManagementViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<FinancingRepository> financingRepositoryProvider) {
    return new LoanManagementViewModel_Factory(userRepositoryProvider, agreementRepositoryProvider, financingRepositoryProvider);
  }

  public static LoanManagementViewModel newInstance(UserRepository userRepository,
      AgreementRepository agreementRepository, FinancingRepository financingRepository) {
    return new LoanManagementViewModel(userRepository, agreementRepository, financingRepository);
  }
}
