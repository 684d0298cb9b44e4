/*
 * Builds a SupplierOrderManagementViewModel from an order repository and a
 * SupplierFulfillmentOrchestrator, each held as a provider. The constructor and create only store
 * the providers. The get method resolves both and passes them through newInstance to the view
 * model constructor. Every get call resolves the providers again and yields a new view model.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import com.renvavex.core.domain.usecase.SupplierFulfillmentOrchestrator;
import com.renvavex.core.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierOrderManagementViewModel_Factory implements Factory<SupplierOrderManagementViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SupplierFulfillmentOrchestrator> supplierFulfillmentOrchestratorProvider;

  public SupplierOrderManagementViewModel_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SupplierFulfillmentOrchestrator> supplierFulfillmentOrchestratorProvider) {
    // No provider is resolved here. The repository and the orchestrator come into play only when
    // get is called.
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.supplierFulfillmentOrchestratorProvider = supplierFulfillmentOrchestratorProvider;
  }

  @Override
  public SupplierOrderManagementViewModel get() {
    // The argument order must follow newInstance and the view model constructor. The two types
    // differ, so a swapped order fails to compile.
    return newInstance(orderRepositoryProvider.get(), supplierFulfillmentOrchestratorProvider.get());
  }

  public static SupplierOrderManagementViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SupplierFulfillmentOrchestrator> supplierFulfillmentOrchestratorProvider) {
    // This only wraps the constructor, with no checks or caching.
    return new SupplierOrderManagementViewModel_Factory(orderRepositoryProvider, supplierFulfillmentOrchestratorProvider);
  }

  public static SupplierOrderManagementViewModel newInstance(OrderRepository orderRepository,
      SupplierFulfillmentOrchestrator supplierFulfillmentOrchestrator) {
    // A caller holding both dependencies can use this to build the view model without providers.
    return new SupplierOrderManagementViewModel(orderRepository, supplierFulfillmentOrchestrator);
  }
}
