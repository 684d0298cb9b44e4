/*
 * Builds OrderViewModel objects from an order repository and a user repository. create keeps both
 * providers, get resolves them on every request and hands them to newInstance, and newInstance
 * calls the constructor. newInstance can also be used directly when the repositories are already
 * available.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // The order repository is resolved first, then the user repository, in the constructor's
    // parameter order. A new view model is made on each call.
    return newInstance(orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider, userRepositoryProvider);
  }

  public static OrderViewModel newInstance(OrderRepository orderRepository,
      UserRepository userRepository) {
    return new OrderViewModel(orderRepository, userRepository);
  }
}
