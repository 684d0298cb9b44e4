/*
 * Supplies GetUserAgreementsUseCase instances for Dagger, holding only a provider of
 * AgreementRepository and passing its result to the constructor through newInstance.
 */
package com.renvavex.feature.agreement.domain.usecase;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAgreementsUseCase_Factory implements Factory<GetUserAgreementsUseCase> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public GetUserAgreementsUseCase_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public GetUserAgreementsUseCase get() {
    // The repository is fetched on every get call rather than once in the constructor, so an
    // unscoped provider yields a new repository per use case.
    return newInstance(agreementRepositoryProvider.get());
  }

  public static GetUserAgreementsUseCase_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new GetUserAgreementsUseCase_Factory(agreementRepositoryProvider);
  }

  public static GetUserAgreementsUseCase newInstance(AgreementRepository agreementRepository) {
    return new GetUserAgreementsUseCase(agreementRepository);
  }
}
