/*
 * Builds DelivererDashboardViewModel instances for Dagger from seven providers: the agreement,
 * subscription, user, order, location and delivery repositories and a
 * DeliveryConfirmationOrchestrator. create() and the constructor only store the providers, and
 * nothing is resolved until get(). get() pulls one value from each provider and hands them to
 * newInstance(), the single place that calls the view model constructor. Every get() therefore
 * makes a new view model.
 */
package com.renvavex.feature.delivery.ui.viewmodels;

import com.renvavex.core.domain.usecase.DeliveryConfirmationOrchestrator;
import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelivererDashboardViewModel_Factory implements Factory<DelivererDashboardViewModel> {
  /**
   * The provider fields are read only in get(), so a provider that throws fails when a view model
   * is requested, not when the factory is built.
   */
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DeliveryConfirmationOrchestrator> deliveryConfirmationOrchestratorProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public DelivererDashboardViewModel_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryConfirmationOrchestrator> deliveryConfirmationOrchestratorProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.deliveryConfirmationOrchestratorProvider = deliveryConfirmationOrchestratorProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DelivererDashboardViewModel get() {
    // Providers are called in constructor order: agreement, subscription, user, order, location,
    // orchestrator, delivery. Keep this in step with newInstance when a dependency is added or
    // removed. All seven types differ, so a mismatch fails to compile instead of passing the wrong
    // object.
    return newInstance(agreementRepositoryProvider.get(), subscriptionRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), locationRepositoryProvider.get(), deliveryConfirmationOrchestratorProvider.get(), deliveryRepositoryProvider.get());
  }

  /**
   * Static entry point for Dagger, equivalent to calling the constructor with the same seven
   * providers.
   */
  public static DelivererDashboardViewModel_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryConfirmationOrchestrator> deliveryConfirmationOrchestratorProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new DelivererDashboardViewModel_Factory(agreementRepositoryProvider, subscriptionRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, locationRepositoryProvider, deliveryConfirmationOrchestratorProvider, deliveryRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the view model without providers.
   * The parameter order mirrors the provider fields above.
   */
  public static DelivererDashboardViewModel newInstance(AgreementRepository agreementRepository,
      SubscriptionRepository subscriptionRepository, UserRepository userRepository,
      OrderRepository orderRepository, LocationRepository locationRepository,
      DeliveryConfirmationOrchestrator deliveryConfirmationOrchestrator,
      DeliveryRepository deliveryRepository) {
    return new DelivererDashboardViewModel(agreementRepository, subscriptionRepository, userRepository, orderRepository, locationRepository, deliveryConfirmationOrchestrator, deliveryRepository);
  }
}
