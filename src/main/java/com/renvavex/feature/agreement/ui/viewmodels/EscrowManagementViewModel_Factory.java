/*
 * Builds EscrowManagementViewModel objects for Dagger from providers of an AgreementRepository, a
 * RevenueTracker and a SavedStateHandle. create() keeps the providers, and get() resolves each
 * once per call, in constructor order, and hands them to newInstance, which calls the constructor.
 * No other state is held.
 */
package com.renvavex.feature.agreement.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.core.RevenueTracker;
import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EscrowManagementViewModel_Factory implements Factory<EscrowManagementViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<RevenueTracker> revenueTrackerProvider;

  /**
   * The SavedStateHandle arrives through a Provider like the other dependencies, so the ViewModel
   * receives whatever handle that provider yields at get() time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EscrowManagementViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<RevenueTracker> revenueTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.revenueTrackerProvider = revenueTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EscrowManagementViewModel get() {
    return newInstance(agreementRepositoryProvider.get(), revenueTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static EscrowManagementViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<RevenueTracker> revenueTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EscrowManagementViewModel_Factory(agreementRepositoryProvider, revenueTrackerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers with dependencies already in hand can skip the providers. It adds no
   * checks, so null arguments reach the constructor unchanged.
   */
  public static EscrowManagementViewModel newInstance(AgreementRepository agreementRepository,
      RevenueTracker revenueTracker, SavedStateHandle savedStateHandle) {
    return new EscrowManagementViewModel(agreementRepository, revenueTracker, savedStateHandle);
  }
}
