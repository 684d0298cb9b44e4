/*
 * Builds ServiceProviderDashboardViewModel instances for Dagger from seven dependency providers.
 * The constructor stores the providers, and the static create method only forwards to it. Each
 * get() call asks every provider for an instance and passes the seven results to newInstance,
 * which calls the ViewModel constructor. newInstance can also be called directly with ready
 * objects, skipping the providers. Nothing is cached here, so every get() builds a new ViewModel;
 * whether the repositories themselves are shared depends on how their providers are bound.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.domain.usecases.SubscriptionGateChecker;
import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.NotificationRepository;
import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProviderDashboardViewModel_Factory implements Factory<ServiceProviderDashboardViewModel> {
  /**
   * Providers are held rather than resolved instances, so no dependency is created until get()
   * runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Assigns the seven providers in the same order as the ViewModel constructor parameters. No null
   * check is made, so a null provider only fails later, with a NullPointerException inside get().
   */
  public ServiceProviderDashboardViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionGateCheckerProvider = subscriptionGateCheckerProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public ServiceProviderDashboardViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order.
    // A dependency that fails to build stops creation before the later providers are asked.
    return newInstance(userRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionGateCheckerProvider.get(), deliveryRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a fresh factory on every call,
   * unlike the key factories that reuse one instance.
   */
  public static ServiceProviderDashboardViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new ServiceProviderDashboardViewModel_Factory(userRepositoryProvider, subscriptionRepositoryProvider, subscriptionGateCheckerProvider, deliveryRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, notificationRepositoryProvider);
  }

  public static ServiceProviderDashboardViewModel newInstance(UserRepository userRepository,
      SubscriptionRepository subscriptionRepository,
      SubscriptionGateChecker subscriptionGateChecker, DeliveryRepository deliveryRepository,
      ProductRepository productRepository, OrderRepository orderRepository,
      NotificationRepository notificationRepository) {
    return new ServiceProviderDashboardViewModel(userRepository, subscriptionRepository, subscriptionGateChecker, deliveryRepository, productRepository, orderRepository, notificationRepository);
  }
}
