/*
 * Creates OrderDetailsViewModel objects for Dagger from a single OrderRepository provider. get()
 * resolves the provider on each call and hands the result to newInstance, so every call returns a
 * new view model.
 */
package com.renvavex.feature_orders.ui.viewmodels;

import com.renvavex.core.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderDetailsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderDetailsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderDetailsViewModel_Factory(orderRepositoryProvider);
  }

  /**
   * Builds a view model directly for callers that already hold a repository, skipping the
   * provider.
   */
  public static OrderDetailsViewModel newInstance(OrderRepository orderRepository) {
    return new OrderDetailsViewModel(orderRepository);
  }
}
