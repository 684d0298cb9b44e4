/*
 * Builds BuyerSearchViewModel instances for Dagger from four stored providers: the product, order
 * and subscription repositories and the buyer matching use case. create() only wraps the providers
 * in a new factory. get() asks each provider for a value at call time and passes the values to
 * newInstance(), the one place that calls the view model constructor. Each get() returns a new
 * view model. Whether the repositories inside it are shared depends on how their providers are
 * scoped.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import com.renvavex.core.repository.OrderRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.feature.ai_matching.domain.usecases.RunBuyerMatchingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerSearchViewModel_Factory implements Factory<BuyerSearchViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RunBuyerMatchingUseCase> runBuyerMatchingUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public BuyerSearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RunBuyerMatchingUseCase> runBuyerMatchingUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.runBuyerMatchingUseCaseProvider = runBuyerMatchingUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public BuyerSearchViewModel get() {
    // Arguments follow the constructor order: product, order, matching use case, subscription. The
    // types all differ, so a reordering that is not matched in newInstance fails to compile.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), runBuyerMatchingUseCaseProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static BuyerSearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RunBuyerMatchingUseCase> runBuyerMatchingUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new BuyerSearchViewModel_Factory(productRepositoryProvider, orderRepositoryProvider, runBuyerMatchingUseCaseProvider, subscriptionRepositoryProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static BuyerSearchViewModel newInstance(ProductRepository productRepository,
      OrderRepository orderRepository, RunBuyerMatchingUseCase runBuyerMatchingUseCase,
      SubscriptionRepository subscriptionRepository) {
    return new BuyerSearchViewModel(productRepository, orderRepository, runBuyerMatchingUseCase, subscriptionRepository);
  }
}
