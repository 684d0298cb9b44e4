/*
 * Builds CreateAgreementViewModel objects from an AgreementRepository and a SavedStateHandle, both
 * taken from providers each time get runs. The static create method wraps the providers, and
 * newInstance calls the constructor directly with resolved objects.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAgreementViewModel_Factory implements Factory<CreateAgreementViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CreateAgreementViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateAgreementViewModel get() {
    // A new view model is returned per call, and each one receives whatever repository and
    // SavedStateHandle the providers return at that moment, in constructor order.
    return newInstance(agreementRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateAgreementViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateAgreementViewModel_Factory(agreementRepositoryProvider, savedStateHandleProvider);
  }

  public static CreateAgreementViewModel newInstance(AgreementRepository agreementRepository,
      SavedStateHandle savedStateHandle) {
    return new CreateAgreementViewModel(agreementRepository, savedStateHandle);
  }
}
