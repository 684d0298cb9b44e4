/*
 * Creates PurchaseNotificationCreditsUseCase objects for Dagger from two providers, one for a
 * RemoteDataSource and one for a ProductRepository. The constructor only stores the providers, and
 * no dependency is resolved until get() runs. get() then calls newInstance, which invokes the use
 * case constructor with the two dependencies in that constructor's order.
 */
package com.renvavex.feature.product_posting.domain.usecases;

import com.renvavex.core.datasource.RemoteDataSource;
import com.renvavex.core.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseNotificationCreditsUseCase_Factory implements Factory<PurchaseNotificationCreditsUseCase> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public PurchaseNotificationCreditsUseCase_Factory(
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public PurchaseNotificationCreditsUseCase get() {
    // The remote data source is fetched before the repository, and each get() yields a new use
    // case object.
    return newInstance(remoteDataSourceProvider.get(), productRepositoryProvider.get());
  }

  public static PurchaseNotificationCreditsUseCase_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new PurchaseNotificationCreditsUseCase_Factory(remoteDataSourceProvider, productRepositoryProvider);
  }

  public static PurchaseNotificationCreditsUseCase newInstance(
      RemoteDataSource remoteDataSource, ProductRepository productRepository) {
    return new PurchaseNotificationCreditsUseCase(remoteDataSource, productRepository);
  }
}
