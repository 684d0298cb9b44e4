/*
 * Builds PerformanceStatsViewModel for Dagger. The factory keeps providers for a delivery
 * repository and a user repository. get resolves both at call time and forwards them to
 * newInstance, which simply calls the constructor; newInstance can also be called with
 * repositories already in hand.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceStatsViewModel_Factory implements Factory<PerformanceStatsViewModel> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PerformanceStatsViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PerformanceStatsViewModel get() {
    return newInstance(deliveryRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PerformanceStatsViewModel_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Same as the public constructor; no check of the providers happens in either place.
    return new PerformanceStatsViewModel_Factory(deliveryRepositoryProvider, userRepositoryProvider);
  }

  public static PerformanceStatsViewModel newInstance(DeliveryRepository deliveryRepository,
      UserRepository userRepository) {
    return new PerformanceStatsViewModel(deliveryRepository, userRepository);
  }
}
