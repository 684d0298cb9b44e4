/*
 * Builds a SupplierProductManagementViewModel from a single product repository, held as a
 * provider. The provider is stored at construction and resolved only in get. The get method passes
 * the resolved repository through newInstance and returns a new view model on each call.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierProductManagementViewModel_Factory implements Factory<SupplierProductManagementViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public SupplierProductManagementViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    // The provider is stored without resolving it, so no repository exists until get runs.
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SupplierProductManagementViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static SupplierProductManagementViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    // This only wraps the constructor, adding no checks.
    return new SupplierProductManagementViewModel_Factory(productRepositoryProvider);
  }

  public static SupplierProductManagementViewModel newInstance(
      ProductRepository productRepository) {
    // A caller that already has a repository can use this to build the view model directly.
    return new SupplierProductManagementViewModel(productRepository);
  }
}
