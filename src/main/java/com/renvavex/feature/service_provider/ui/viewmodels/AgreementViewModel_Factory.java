/*
 * Builds AgreementViewModel objects for Dagger from three repositories: agreement, product and
 * user. create stores the three providers once, and get reads each provider on every call and
 * passes the results to newInstance. Callers that already hold the repositories can call
 * newInstance directly and skip the providers.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementViewModel_Factory implements Factory<AgreementViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AgreementViewModel_Factory(Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AgreementViewModel get() {
    // The providers are read left to right, matching the constructor's parameter order. Each call
    // reaches the constructor, so every get returns a new view model. Whether the repositories
    // themselves are shared depends on how their providers are bound.
    return newInstance(agreementRepositoryProvider.get(), productRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AgreementViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AgreementViewModel_Factory(agreementRepositoryProvider, productRepositoryProvider, userRepositoryProvider);
  }

  public static AgreementViewModel newInstance(AgreementRepository agreementRepository,
      ProductRepository productRepository, UserRepository userRepository) {
    return new AgreementViewModel(agreementRepository, productRepository, userRepository);
  }
}
