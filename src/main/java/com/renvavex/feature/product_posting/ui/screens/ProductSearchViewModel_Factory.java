/*
 * Lets Dagger construct ProductSearchViewModel from a ProductRepository provider. get() resolves
 * the repository at call time and forwards it to newInstance, which calls the view model
 * constructor. create and the public constructor both just store the provider.
 */
package com.renvavex.feature.product_posting.ui.screens;

import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchViewModel_Factory implements Factory<ProductSearchViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductSearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductSearchViewModel get() {
    // Each call returns a new view model, since nothing is cached.
    return newInstance(productRepositoryProvider.get());
  }

  public static ProductSearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductSearchViewModel_Factory(productRepositoryProvider);
  }

  public static ProductSearchViewModel newInstance(ProductRepository productRepository) {
    return new ProductSearchViewModel(productRepository);
  }
}
