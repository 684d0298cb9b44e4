/*
 * Builds BankDashboardViewModel from AgreementRepository, SubscriptionRepository and
 * UserRepository providers held by the factory. create() stores the three providers, and get()
 * resolves them anew on every call and passes the results to newInstance(). newInstance() calls
 * the constructor and can also be used directly with existing repositories.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankDashboardViewModel_Factory implements Factory<BankDashboardViewModel> {
  /**
   * The fields keep the providers themselves and fetch nothing until get(), so building the
   * factory creates no repository.
   */
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BankDashboardViewModel_Factory(Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BankDashboardViewModel get() {
    // Each call yields a new view model. Arguments go in agreement, subscription, user order, and
    // because the three types differ, a swapped order fails to compile.
    return newInstance(agreementRepositoryProvider.get(), subscriptionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BankDashboardViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BankDashboardViewModel_Factory(agreementRepositoryProvider, subscriptionRepositoryProvider, userRepositoryProvider);
  }

  public static BankDashboardViewModel newInstance(AgreementRepository agreementRepository,
      SubscriptionRepository subscriptionRepository, UserRepository userRepository) {
    return new BankDashboardViewModel(agreementRepository, subscriptionRepository, userRepository);
  }
}
