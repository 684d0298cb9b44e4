/*
 * Builds ServiceDetailViewModel objects, the only view model in this package that needs four
 * repositories: product, payment, order and user. create stores all four providers. get resolves
 * them in that fixed order on each request and passes them through newInstance to the constructor.
 * Callers holding the repositories already can call newInstance directly.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.PaymentRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDetailViewModel_Factory implements Factory<ServiceDetailViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The parameter order here, in create, and in newInstance all follow the view model constructor.
   * Since all four parameters are distinct types, a mismatch in create or newInstance would fail
   * to compile. In the constructor, fields are assigned by name, so order there does not matter.
   */
  public ServiceDetailViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ServiceDetailViewModel get() {
    // Each call fetches four repositories and builds a new view model. Whether those repositories
    // are shared between view models is decided by their provider bindings, not here.
    return newInstance(productRepositoryProvider.get(), paymentRepositoryProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ServiceDetailViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ServiceDetailViewModel_Factory(productRepositoryProvider, paymentRepositoryProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  public static ServiceDetailViewModel newInstance(ProductRepository productRepository,
      PaymentRepository paymentRepository, OrderRepository orderRepository,
      UserRepository userRepository) {
    return new ServiceDetailViewModel(productRepository, paymentRepository, orderRepository, userRepository);
  }
}
