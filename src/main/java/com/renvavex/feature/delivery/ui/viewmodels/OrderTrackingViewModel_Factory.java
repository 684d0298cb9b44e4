package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingViewModel_Factory implements Factory<OrderTrackingViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderTrackingViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderTrackingViewModel get() {
    // The repository is fetched anew on each call, so every get() yields a fresh
    // OrderTrackingViewModel, and sharing depends only on the provider's own scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderTrackingViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderTrackingViewModel_Factory(orderRepositoryProvider);
  }

  public static OrderTrackingViewModel newInstance(OrderRepository orderRepository) {
    return new OrderTrackingViewModel(orderRepository);
  }
}
