/*
 * Supplies DeliveryPostingViewModel to Dagger from providers of the agreement, location and
 * delivery repositories. create() and the public constructor only store the three providers.
 * Resolution happens inside get(), which forwards the resolved repositories to newInstance(), the
 * one place the view model constructor is called.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() constructs a new DeliveryPostingViewModel, resolving its repositories from their
 * providers at call time.
 */
public final class DeliveryPostingViewModel_Factory implements Factory<DeliveryPostingViewModel> {
  /**
   * These final fields are set once in the constructor and read only in get(). A provider failure
   * therefore shows up when a view model is requested rather than when the factory is created.
   */
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DeliveryPostingViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DeliveryPostingViewModel get() {
    // Arguments follow the constructor order: the agreement, location and delivery repositories.
    return newInstance(agreementRepositoryProvider.get(), locationRepositoryProvider.get(),
        deliveryRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does no null checks on the providers.
   */
  public static DeliveryPostingViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DeliveryPostingViewModel_Factory(agreementRepositoryProvider, locationRepositoryProvider,
        deliveryRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold the repositories, without going through
   * providers.
   */
  public static DeliveryPostingViewModel newInstance(AgreementRepository agreementRepository,
      LocationRepository locationRepository, DeliveryRepository deliveryRepository) {
    return new DeliveryPostingViewModel(agreementRepository, locationRepository, deliveryRepository);
  }
}
