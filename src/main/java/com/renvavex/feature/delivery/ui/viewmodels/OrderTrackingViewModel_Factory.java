/*
 * Creates OrderTrackingViewModel from an order repository and a delivery repository. The providers
 * are stored at construction, either directly or through create. get pulls one value from each,
 * order repository first, and passes both to newInstance, which runs the view model constructor.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingViewModel_Factory implements Factory<OrderTrackingViewModel> {
  /**
   * A Provider rather than a repository, so the value is fetched on each get instead of once here.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public OrderTrackingViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public OrderTrackingViewModel get() {
    // Nothing is cached, so each get yields a new view model.
    return newInstance(orderRepositoryProvider.get(), deliveryRepositoryProvider.get());
  }

  public static OrderTrackingViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new OrderTrackingViewModel_Factory(orderRepositoryProvider, deliveryRepositoryProvider);
  }

  public static OrderTrackingViewModel newInstance(OrderRepository orderRepository,
      DeliveryRepository deliveryRepository) {
    return new OrderTrackingViewModel(orderRepository, deliveryRepository);
  }
}
