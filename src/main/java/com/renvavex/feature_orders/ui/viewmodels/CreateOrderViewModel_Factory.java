/*
 * Builds CreateOrderViewModel instances for Dagger from four repository providers. The constructor
 * and create only store the providers. Each get() call resolves every provider in a fixed order
 * and passes the results to newInstance, which calls the view model constructor directly. Nothing
 * is cached here, so whether repositories are shared across view models depends on how the
 * supplied providers are scoped.
 */
package com.renvavex.feature_orders.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderViewModel_Factory implements Factory<CreateOrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CreateOrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateOrderViewModel get() {
    // Providers are resolved on every call rather than at construction, so each get() returns a
    // new view model and dependency lookup waits until a view model is requested.
    return newInstance(orderRepositoryProvider.get(), productRepositoryProvider.get(), agreementRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static CreateOrderViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CreateOrderViewModel_Factory(orderRepositoryProvider, productRepositoryProvider, agreementRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four repositories build a view model without providers.
   * The argument order must match the CreateOrderViewModel constructor.
   */
  public static CreateOrderViewModel newInstance(OrderRepository orderRepository,
      ProductRepository productRepository, AgreementRepository agreementRepository,
      UserRepository userRepository) {
    return new CreateOrderViewModel(orderRepository, productRepository, agreementRepository, userRepository);
  }
}
