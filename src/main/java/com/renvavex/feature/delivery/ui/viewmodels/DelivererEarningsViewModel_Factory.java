/*
 * Creates DelivererEarningsViewModel instances for Dagger from providers of the delivery and user
 * repositories. create() and the constructor just keep the two providers. Each get() resolves both
 * repositories at call time and passes them to newInstance(), which calls the constructor, so a
 * new view model comes back on every call.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelivererEarningsViewModel_Factory implements Factory<DelivererEarningsViewModel> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DelivererEarningsViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DelivererEarningsViewModel get() {
    // Delivery repository first, then user repository, matching the order of the constructor
    // parameters.
    return newInstance(deliveryRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static DelivererEarningsViewModel_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DelivererEarningsViewModel_Factory(deliveryRepositoryProvider, userRepositoryProvider);
  }

  public static DelivererEarningsViewModel newInstance(DeliveryRepository deliveryRepository,
      UserRepository userRepository) {
    return new DelivererEarningsViewModel(deliveryRepository, userRepository);
  }
}
