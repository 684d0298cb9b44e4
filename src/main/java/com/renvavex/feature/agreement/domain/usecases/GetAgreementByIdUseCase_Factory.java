/*
 * Produces GetAgreementByIdUseCase objects for Dagger from one AgreementRepository provider, with
 * the same create, get and newInstance steps as the other use-case factories.
 */
package com.renvavex.feature.agreement.domain.usecases;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAgreementByIdUseCase_Factory implements Factory<GetAgreementByIdUseCase> {
  private final Provider<AgreementRepository> repositoryProvider;

  public GetAgreementByIdUseCase_Factory(Provider<AgreementRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAgreementByIdUseCase get() {
    // A new use case is built per call, and the provider is resolved here rather than in the
    // constructor.
    return newInstance(repositoryProvider.get());
  }

  public static GetAgreementByIdUseCase_Factory create(
      Provider<AgreementRepository> repositoryProvider) {
    return new GetAgreementByIdUseCase_Factory(repositoryProvider);
  }

  public static GetAgreementByIdUseCase newInstance(AgreementRepository repository) {
    return new GetAgreementByIdUseCase(repository);
  }
}
