/*
 * Produces RouteOptimizerViewModel: the two stored providers are asked for a delivery repository
 * and a user repository on every get, in that order. The pair goes to newInstance, the one place
 * the constructor is called.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteOptimizerViewModel_Factory implements Factory<RouteOptimizerViewModel> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RouteOptimizerViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RouteOptimizerViewModel get() {
    // Each call builds a fresh view model; whether the repositories are shared between calls
    // depends on how the providers are scoped.
    return newInstance(deliveryRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RouteOptimizerViewModel_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RouteOptimizerViewModel_Factory(deliveryRepositoryProvider, userRepositoryProvider);
  }

  public static RouteOptimizerViewModel newInstance(DeliveryRepository deliveryRepository,
      UserRepository userRepository) {
    // Argument order follows the view model constructor: delivery repository, then user
    // repository.
    return new RouteOptimizerViewModel(deliveryRepository, userRepository);
  }
}
