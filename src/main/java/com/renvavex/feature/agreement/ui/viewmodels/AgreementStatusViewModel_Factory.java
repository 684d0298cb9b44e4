/*
 * Constructs AgreementStatusViewModel objects from an AgreementRepository and a SavedStateHandle,
 * each drawn from a provider when get runs. The create method wraps the two providers in a new
 * factory, and newInstance makes the constructor call.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementStatusViewModel_Factory implements Factory<AgreementStatusViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AgreementStatusViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AgreementStatusViewModel get() {
    // Because the SavedStateHandle is resolved at get time, each view model receives whatever
    // handle its provider supplies for that request, not one captured when the factory was built.
    return newInstance(agreementRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AgreementStatusViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AgreementStatusViewModel_Factory(agreementRepositoryProvider, savedStateHandleProvider);
  }

  public static AgreementStatusViewModel newInstance(AgreementRepository agreementRepository,
      SavedStateHandle savedStateHandle) {
    return new AgreementStatusViewModel(agreementRepository, savedStateHandle);
  }
}
