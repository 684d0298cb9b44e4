/*
 * Creates OrdersViewModel objects for Dagger from an order repository provider and a payment
 * repository provider. get() resolves both providers on every call, order repository first, and
 * passes the results to newInstance, which calls the view model constructor. Nothing is cached, so
 * each call yields a new view model.
 */
package com.renvavex.feature_orders.ui.viewmodels;

import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public OrdersViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public OrdersViewModel get() {
    return newInstance(orderRepositoryProvider.get(), paymentRepositoryProvider.get());
  }

  public static OrdersViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new OrdersViewModel_Factory(orderRepositoryProvider, paymentRepositoryProvider);
  }

  /**
   * Builds a view model without providers when both repositories are already at hand. The
   * parameter order follows the OrdersViewModel constructor.
   */
  public static OrdersViewModel newInstance(OrderRepository orderRepository,
      PaymentRepository paymentRepository) {
    return new OrdersViewModel(orderRepository, paymentRepository);
  }
}
