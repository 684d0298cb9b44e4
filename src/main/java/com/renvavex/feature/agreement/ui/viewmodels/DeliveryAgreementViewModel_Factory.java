/*
 * Builds DeliveryAgreementViewModel objects for Dagger from three injected Providers. create() or
 * the constructor stores the providers, and get() pulls one value from each and passes them to
 * newInstance, which calls the ViewModel constructor. newInstance can also be called directly with
 * ready-made dependencies. The factory keeps no state beyond the three providers.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.agreement.domain.usecase.CreateAgreementUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAgreementViewModel_Factory implements Factory<DeliveryAgreementViewModel> {
  private final Provider<CreateAgreementUseCase> createAgreementUseCaseProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The providers are stored but not invoked, so no dependency is resolved until get() runs.
   */
  public DeliveryAgreementViewModel_Factory(
      Provider<CreateAgreementUseCase> createAgreementUseCaseProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.createAgreementUseCaseProvider = createAgreementUseCaseProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every get() asks each provider again, so whether the use case and repositories are shared or
   * fresh depends only on how those providers are scoped. The argument order must match the
   * ViewModel constructor.
   */
  @Override
  public DeliveryAgreementViewModel get() {
    return newInstance(createAgreementUseCaseProvider.get(), agreementRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static DeliveryAgreementViewModel_Factory create(
      Provider<CreateAgreementUseCase> createAgreementUseCaseProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DeliveryAgreementViewModel_Factory(createAgreementUseCaseProvider, agreementRepositoryProvider, userRepositoryProvider);
  }

  public static DeliveryAgreementViewModel newInstance(CreateAgreementUseCase createAgreementUseCase,
      AgreementRepository agreementRepository, UserRepository userRepository) {
    return new DeliveryAgreementViewModel(createAgreementUseCase, agreementRepository, userRepository);
  }
}
