/*
 * Builds ProductManagementViewModel for Dagger from three providers: a product repository, a
 * create-product use case and a notification-credits purchase use case. The constructor only
 * stores the providers. Each get() asks every provider for a value and hands all three to
 * newInstance in constructor order, so every call yields a new view model. The static create()
 * wraps providers into a factory. The static newInstance builds a view model from objects already
 * in hand and skips the providers.
 */
package com.renvavex.feature.product_posting.ui.viewmodels;

import com.renvavex.core.repository.ProductRepository;
import com.renvavex.feature.product_posting.domain.usecases.CreateProductUseCase;
import com.renvavex.feature.product_posting.domain.usecases.PurchaseNotificationCreditsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductManagementViewModel_Factory implements Factory<ProductManagementViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CreateProductUseCase> createProductUseCaseProvider;

  private final Provider<PurchaseNotificationCreditsUseCase> purchaseNotificationCreditsUseCaseProvider;

  public ProductManagementViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<PurchaseNotificationCreditsUseCase> purchaseNotificationCreditsUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.purchaseNotificationCreditsUseCaseProvider = purchaseNotificationCreditsUseCaseProvider;
  }

  @Override
  public ProductManagementViewModel get() {
    // Arguments are evaluated left to right, so the providers are read in that order on every
    // call. Whether a provider returns a shared or a fresh object depends on that provider, not on
    // this factory.
    return newInstance(productRepositoryProvider.get(), createProductUseCaseProvider.get(), purchaseNotificationCreditsUseCaseProvider.get());
  }

  public static ProductManagementViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<PurchaseNotificationCreditsUseCase> purchaseNotificationCreditsUseCaseProvider) {
    return new ProductManagementViewModel_Factory(productRepositoryProvider, createProductUseCaseProvider, purchaseNotificationCreditsUseCaseProvider);
  }

  /**
   * newInstance adds no checks, so any null argument reaches the ProductManagementViewModel
   * constructor unchanged.
   */
  public static ProductManagementViewModel newInstance(ProductRepository productRepository,
      CreateProductUseCase createProductUseCase,
      PurchaseNotificationCreditsUseCase purchaseNotificationCreditsUseCase) {
    return new ProductManagementViewModel(productRepository, createProductUseCase, purchaseNotificationCreditsUseCase);
  }
}
