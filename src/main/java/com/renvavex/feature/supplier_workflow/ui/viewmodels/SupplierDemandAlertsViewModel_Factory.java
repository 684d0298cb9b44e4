/*
 * Builds a SupplierDemandAlertsViewModel from a subscription repository and a category repository,
 * each held as a provider. Construction only stores the providers. The get method resolves both
 * and passes them through newInstance, returning a new view model on every call.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierDemandAlertsViewModel_Factory implements Factory<SupplierDemandAlertsViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public SupplierDemandAlertsViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    // The providers are kept unresolved here, so no repository is created until get runs.
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SupplierDemandAlertsViewModel get() {
    // The argument order must match newInstance and the view model constructor. The two types
    // differ, so swapping them fails to compile.
    return newInstance(subscriptionRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static SupplierDemandAlertsViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    // This only wraps the constructor and adds no checks.
    return new SupplierDemandAlertsViewModel_Factory(subscriptionRepositoryProvider, categoryRepositoryProvider);
  }

  public static SupplierDemandAlertsViewModel newInstance(
      SubscriptionRepository subscriptionRepository, CategoryRepository categoryRepository) {
    return new SupplierDemandAlertsViewModel(subscriptionRepository, categoryRepository);
  }
}
