/*
 * Builds a SupplierDashboardViewModel from product, order, user, preferences and subscription
 * dependencies, each held as a provider. The constructor and create only store the providers. The
 * get method resolves all five and hands them through newInstance to the view model constructor.
 * Each get call resolves the providers again and returns a new view model.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import com.renvavex.core.datastore.PreferencesManager;
import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierDashboardViewModel_Factory implements Factory<SupplierDashboardViewModel> {
  /**
   * These providers stay unresolved until get runs. Building the factory therefore creates no
   * repository or preferences object.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SupplierDashboardViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SupplierDashboardViewModel get() {
    // The argument order must match newInstance and the view model constructor. Because every type
    // differs, a mismatch fails to compile.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), preferencesManagerProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * This only wraps the constructor, with no checks or caching.
   */
  public static SupplierDashboardViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SupplierDashboardViewModel_Factory(productRepositoryProvider, orderRepositoryProvider, userRepositoryProvider, preferencesManagerProvider, subscriptionRepositoryProvider);
  }

  /**
   * A caller that already has the five dependencies can use this to build the view model directly,
   * without providers.
   */
  public static SupplierDashboardViewModel newInstance(ProductRepository productRepository,
      OrderRepository orderRepository, UserRepository userRepository,
      PreferencesManager preferencesManager, SubscriptionRepository subscriptionRepository) {
    return new SupplierDashboardViewModel(productRepository, orderRepository, userRepository, preferencesManager, subscriptionRepository);
  }
}
