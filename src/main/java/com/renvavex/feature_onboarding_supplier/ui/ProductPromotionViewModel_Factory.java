/*
 * Builds ProductPromotionViewModel objects from two providers, one for ProductRepository and one
 * for UserRepository. create stores both providers in a new factory. Each get pulls one value from
 * each provider and hands them to newInstance, which calls the constructor.
 */
package com.renvavex.feature_onboarding_supplier.ui;

import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPromotionViewModel_Factory implements Factory<ProductPromotionViewModel> {
  /**
   * Queried on every get, so the view model holds whatever instance the provider returns at that
   * moment.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProductPromotionViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProductPromotionViewModel get() {
    // Arguments go in constructor order, product repository first. The two types differ, so
    // passing them the wrong way round would not compile.
    return newInstance(productRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Unlike the no-dependency factories, this one is not a singleton: each create call returns a
   * new factory bound to the given providers.
   */
  public static ProductPromotionViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProductPromotionViewModel_Factory(productRepositoryProvider, userRepositoryProvider);
  }

  public static ProductPromotionViewModel newInstance(ProductRepository productRepository,
      UserRepository userRepository) {
    return new ProductPromotionViewModel(productRepository, userRepository);
  }
}
