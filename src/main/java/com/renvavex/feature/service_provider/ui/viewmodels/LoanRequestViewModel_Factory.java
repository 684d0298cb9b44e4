/*
 * Builds LoanRequestViewModel objects from a financing repository and a user repository. create
 * stores the providers, get resolves both per call and forwards them to newInstance, and
 * newInstance invokes the constructor. Calling newInstance directly bypasses the providers when
 * the repositories are already known.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.FinancingRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanRequestViewModel_Factory implements Factory<LoanRequestViewModel> {
  private final Provider<FinancingRepository> financingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoanRequestViewModel_Factory(Provider<FinancingRepository> financingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.financingRepositoryProvider = financingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoanRequestViewModel get() {
    // The financing repository is fetched before the user repository, in constructor order. Each
    // get yields a new view model object because newInstance always calls new.
    return newInstance(financingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LoanRequestViewModel_Factory create(
      Provider<FinancingRepository> financingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoanRequestViewModel_Factory(financingRepositoryProvider, userRepositoryProvider);
  }

  public static LoanRequestViewModel newInstance(FinancingRepository financingRepository,
      UserRepository userRepository) {
    return new LoanRequestViewModel(financingRepository, userRepository);
  }
}
