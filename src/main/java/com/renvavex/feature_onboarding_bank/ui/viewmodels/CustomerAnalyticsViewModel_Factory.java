/*
 * Creates CustomerAnalyticsViewModel from UserRepository, FinancingRepository and
 * AgreementRepository providers. The factory stores the providers at construction, resolves all
 * three on every get() and forwards them to newInstance(), which calls the view model constructor.
 * newInstance() can also be used on its own when repositories are already at hand.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.FinancingRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerAnalyticsViewModel_Factory implements Factory<CustomerAnalyticsViewModel> {
  /**
   * These fields follow the constructor's parameter order of user, financing, agreement, which
   * differs from BankDashboardViewModel_Factory's order.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FinancingRepository> financingRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public CustomerAnalyticsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FinancingRepository> financingRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.financingRepositoryProvider = financingRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public CustomerAnalyticsViewModel get() {
    // The providers are called one after another. If an earlier one throws, the later ones are
    // never asked and no view model is built.
    return newInstance(userRepositoryProvider.get(), financingRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static CustomerAnalyticsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FinancingRepository> financingRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new CustomerAnalyticsViewModel_Factory(userRepositoryProvider, financingRepositoryProvider, agreementRepositoryProvider);
  }

  public static CustomerAnalyticsViewModel newInstance(UserRepository userRepository,
      FinancingRepository financingRepository, AgreementRepository agreementRepository) {
    return new CustomerAnalyticsViewModel(userRepository, financingRepository, agreementRepository);
  }
}
