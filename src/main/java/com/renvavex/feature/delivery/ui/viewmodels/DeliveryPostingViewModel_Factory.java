package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() constructs a new DeliveryPostingViewModel, resolving AgreementRepository and
 * LocationRepository from their providers at call time.
 */
public final class DeliveryPostingViewModel_Factory implements Factory<DeliveryPostingViewModel> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public DeliveryPostingViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public DeliveryPostingViewModel get() {
    // Arguments follow the constructor order: the agreement repository, then the location
    // repository.
    return newInstance(agreementRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static DeliveryPostingViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new DeliveryPostingViewModel_Factory(agreementRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold both repositories, without going through
   * providers.
   */
  public static DeliveryPostingViewModel newInstance(AgreementRepository agreementRepository,
      LocationRepository locationRepository) {
    return new DeliveryPostingViewModel(agreementRepository, locationRepository);
  }
}
