/*
 * Builds RiskAssessmentViewModel for Dagger from three repository providers fixed at construction.
 * get() resolves the financing, agreement and user repositories at call time and hands them to
 * newInstance. newInstance forwards them to the constructor in that same order. create() allocates
 * a new factory each time, because each factory carries its own providers.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.FinancingRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiskAssessmentViewModel_Factory implements Factory<RiskAssessmentViewModel> {
  private final Provider<FinancingRepository> financingRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RiskAssessmentViewModel_Factory(
      Provider<FinancingRepository> financingRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.financingRepositoryProvider = financingRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RiskAssessmentViewModel get() {
    // A new view model comes out of every call. The providers are queried financing, agreement,
    // user, matching the parameter order of newInstance and of the constructor.
    return newInstance(financingRepositoryProvider.get(), agreementRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RiskAssessmentViewModel_Factory create(
      Provider<FinancingRepository> financingRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RiskAssessmentViewModel_Factory(financingRepositoryProvider, agreementRepositoryProvider, userRepositoryProvider);
  }

  /**
   * This path needs no providers and takes repositories already in hand. Changing the
   * constructor's parameters means changing this signature and the get() call together.
   */
  public static RiskAssessmentViewModel newInstance(FinancingRepository financingRepository,
      AgreementRepository agreementRepository, UserRepository userRepository) {
    return new RiskAssessmentViewModel(financingRepository, agreementRepository, userRepository);
  }
}
