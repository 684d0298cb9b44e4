/*
 * Builds NegotiationViewModel from a ProductRepository provider. get resolves the repository on
 * each call and passes it to newInstance, which calls the constructor; create wraps the given
 * provider in a new factory.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NegotiationViewModel_Factory implements Factory<NegotiationViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public NegotiationViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Reads the provider afresh on every call instead of caching a repository when the factory is
   * built.
   */
  @Override
  public NegotiationViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static NegotiationViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new NegotiationViewModel_Factory(productRepositoryProvider);
  }

  public static NegotiationViewModel newInstance(ProductRepository productRepository) {
    return new NegotiationViewModel(productRepository);
  }
}
