/*
 * Builds ServicePostingViewModel objects from a product repository and a delivery repository
 * supplied by Dagger providers. create keeps the providers, get resolves both on every call and
 * passes them to newInstance, and newInstance calls the constructor. Calling newInstance directly
 * avoids the providers when the repositories already exist.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.DeliveryRepository;
import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePostingViewModel_Factory implements Factory<ServicePostingViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public ServicePostingViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public ServicePostingViewModel get() {
    // The product repository is fetched before the delivery repository, matching the constructor's
    // parameter order. Because newInstance uses new, each get returns a separate view model
    // object.
    return newInstance(productRepositoryProvider.get(), deliveryRepositoryProvider.get());
  }

  public static ServicePostingViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new ServicePostingViewModel_Factory(productRepositoryProvider, deliveryRepositoryProvider);
  }

  public static ServicePostingViewModel newInstance(ProductRepository productRepository,
      DeliveryRepository deliveryRepository) {
    return new ServicePostingViewModel(productRepository, deliveryRepository);
  }
}
