/*
 * Factory for VehicleManagementViewModel, whose constructor takes a delivery repository and a user
 * repository. The providers for both are held in final fields. get asks each provider for a value
 * and hands them to newInstance, and create is a static alternative to the constructor.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleManagementViewModel_Factory implements Factory<VehicleManagementViewModel> {
  /**
   * Final and set only in the constructor, so the factory's dependencies cannot change after
   * creation.
   */
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public VehicleManagementViewModel_Factory(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VehicleManagementViewModel get() {
    // No null checks here; whatever the providers return goes straight to the constructor.
    return newInstance(deliveryRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static VehicleManagementViewModel_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new VehicleManagementViewModel_Factory(deliveryRepositoryProvider, userRepositoryProvider);
  }

  public static VehicleManagementViewModel newInstance(DeliveryRepository deliveryRepository,
      UserRepository userRepository) {
    return new VehicleManagementViewModel(deliveryRepository, userRepository);
  }
}
