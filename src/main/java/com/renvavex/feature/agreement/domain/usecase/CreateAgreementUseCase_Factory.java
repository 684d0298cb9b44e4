/*
 * Builds a CreateAgreementUseCase for Dagger by pulling an AgreementRepository and a
 * CommissionCalculator from two providers when get is called. The static create method wraps the
 * providers, and newInstance makes the constructor call so callers that already hold both objects
 * can skip the providers.
 */
package com.renvavex.feature.agreement.domain.usecase;

import com.renvavex.core.domain.services.CommissionCalculator;
import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAgreementUseCase_Factory implements Factory<CreateAgreementUseCase> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<CommissionCalculator> commissionCalculatorProvider;

  public CreateAgreementUseCase_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<CommissionCalculator> commissionCalculatorProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.commissionCalculatorProvider = commissionCalculatorProvider;
  }

  @Override
  public CreateAgreementUseCase get() {
    // Each call asks both providers again and returns a new use case, so whether the repository
    // and calculator are shared depends on the providers themselves.
    return newInstance(agreementRepositoryProvider.get(), commissionCalculatorProvider.get());
  }

  public static CreateAgreementUseCase_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<CommissionCalculator> commissionCalculatorProvider) {
    return new CreateAgreementUseCase_Factory(agreementRepositoryProvider, commissionCalculatorProvider);
  }

  public static CreateAgreementUseCase newInstance(AgreementRepository agreementRepository,
      CommissionCalculator commissionCalculator) {
    return new CreateAgreementUseCase(agreementRepository, commissionCalculator);
  }
}
