/*
 * Builds RecommendNotificationCountUseCase objects from a single ProductRepository provider. The
 * graph calls create once to wrap the provider and then calls get on each request. get asks the
 * provider for a repository at that moment and passes it to newInstance, which calls the
 * constructor.
 */
package com.renvavex.core.domain.usecases;

import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendNotificationCountUseCase_Factory implements Factory<RecommendNotificationCountUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public RecommendNotificationCountUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public RecommendNotificationCountUseCase get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static RecommendNotificationCountUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new RecommendNotificationCountUseCase_Factory(productRepositoryProvider);
  }

  public static RecommendNotificationCountUseCase newInstance(
      ProductRepository productRepository) {
    return new RecommendNotificationCountUseCase(productRepository);
  }
}
