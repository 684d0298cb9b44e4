/*
 * Builds AdminDashboardViewModel instances for Dagger from three repository providers: revenue,
 * user and agreement. create() stores the providers in a new factory, and get() resolves each
 * provider once per call, in that order, before handing the three results to the static
 * newInstance. newInstance calls the constructor, so it can also be used when the repositories are
 * already at hand. No view model is cached, so every get() yields a new object.
 */
package com.renvavex.feature.revenue.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.RevenueRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminDashboardViewModel_Factory implements Factory<AdminDashboardViewModel> {
  private final Provider<RevenueRepository> revenueRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  /**
   * The argument order here must match create() and the three fields; swapping providers of the
   * same type would pass the wrong repository.
   */
  public AdminDashboardViewModel_Factory(Provider<RevenueRepository> revenueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.revenueRepositoryProvider = revenueRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public AdminDashboardViewModel get() {
    return newInstance(revenueRepositoryProvider.get(), userRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static AdminDashboardViewModel_Factory create(
      Provider<RevenueRepository> revenueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new AdminDashboardViewModel_Factory(revenueRepositoryProvider, userRepositoryProvider, agreementRepositoryProvider);
  }

  /**
   * Parameter order mirrors the view model's constructor: revenue, user, agreement.
   */
  public static AdminDashboardViewModel newInstance(RevenueRepository revenueRepository,
      UserRepository userRepository, AgreementRepository agreementRepository) {
    return new AdminDashboardViewModel(revenueRepository, userRepository, agreementRepository);
  }
}
