/*
 * Creates ProductDashboardViewModel objects for Dagger from five providers: product, user and
 * category repositories, a sync manager and a simulation service. The providers are stored once at
 * construction. Each get() resolves all five in constructor order and passes them to newInstance,
 * which calls the view model constructor. Nothing is cached, so every get() yields a new view
 * model, while any sharing of dependencies depends on the providers' own scoping.
 */
package com.renvavex.feature_products.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.core.sync.SyncManager;
import com.renvavex.feature.buyer_workflow.data.ProductSimulationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDashboardViewModel_Factory implements Factory<ProductDashboardViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<ProductSimulationService> simulationServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public ProductDashboardViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SyncManager> syncManagerProvider,
      Provider<ProductSimulationService> simulationServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.simulationServiceProvider = simulationServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public ProductDashboardViewModel get() {
    // Provider resolution happens here rather than in the constructor, so a failing dependency
    // surfaces only when a view model is actually requested.
    return newInstance(productRepositoryProvider.get(), userRepositoryProvider.get(), syncManagerProvider.get(), simulationServiceProvider.get(), categoryRepositoryProvider.get());
  }

  public static ProductDashboardViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SyncManager> syncManagerProvider,
      Provider<ProductSimulationService> simulationServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new ProductDashboardViewModel_Factory(productRepositoryProvider, userRepositoryProvider, syncManagerProvider, simulationServiceProvider, categoryRepositoryProvider);
  }

  /**
   * The parameter order, with categoryRepository last, must match the ProductDashboardViewModel
   * constructor. Callers that already hold all five objects can build a view model here without
   * providers.
   */
  public static ProductDashboardViewModel newInstance(ProductRepository productRepository,
      UserRepository userRepository, SyncManager syncManager,
      ProductSimulationService simulationService, CategoryRepository categoryRepository) {
    return new ProductDashboardViewModel(productRepository, userRepository, syncManager, simulationService, categoryRepository);
  }
}
