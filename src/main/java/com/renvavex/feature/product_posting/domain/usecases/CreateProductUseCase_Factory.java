/*
 * Builds CreateProductUseCase objects for Dagger through that class's constructor, taking the
 * ProductRepository from a provider. get() resolves the repository and hands it to newInstance,
 * which a caller can also use directly when it already holds a repository.
 */
package com.renvavex.feature.product_posting.domain.usecases;

import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProductUseCase_Factory implements Factory<CreateProductUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public CreateProductUseCase_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CreateProductUseCase get() {
    // A new use case is made on each call, because the factory itself caches nothing.
    return newInstance(productRepositoryProvider.get());
  }

  public static CreateProductUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new CreateProductUseCase_Factory(productRepositoryProvider);
  }

  public static CreateProductUseCase newInstance(ProductRepository productRepository) {
    return new CreateProductUseCase(productRepository);
  }
}
