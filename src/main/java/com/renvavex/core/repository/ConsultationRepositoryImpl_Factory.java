/*
 * Creates ConsultationRepositoryImpl, whose only dependency is ProductRepository, the same type
 * requested by the notification count use case factory and the agreement repository factory.
 * create wraps the provider, and get resolves it and constructs a new repository on each call.
 */
package com.renvavex.core.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultationRepositoryImpl_Factory implements Factory<ConsultationRepositoryImpl> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ConsultationRepositoryImpl_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ConsultationRepositoryImpl get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static ConsultationRepositoryImpl_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ConsultationRepositoryImpl_Factory(productRepositoryProvider);
  }

  public static ConsultationRepositoryImpl newInstance(ProductRepository productRepository) {
    return new ConsultationRepositoryImpl(productRepository);
  }
}
