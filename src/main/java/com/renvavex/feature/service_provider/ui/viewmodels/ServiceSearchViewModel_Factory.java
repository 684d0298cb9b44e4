/*
 * Builds ServiceSearchViewModel instances for Dagger from providers of the product, user and
 * category repositories. The constructor and the static create method store the providers. get()
 * resolves each one and hands the results to newInstance, which calls the ViewModel constructor
 * directly. Each get() call produces a new ViewModel.
 */
package com.renvavex.feature.service_provider.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSearchViewModel_Factory implements Factory<ServiceSearchViewModel> {
  /**
   * Kept as providers so nothing is resolved until get() is called.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public ServiceSearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public ServiceSearchViewModel get() {
    // Arguments are evaluated left to right, so the product repository is requested first; a
    // failure there stops the other two lookups.
    return newInstance(productRepositoryProvider.get(), userRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static ServiceSearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new ServiceSearchViewModel_Factory(productRepositoryProvider, userRepositoryProvider, categoryRepositoryProvider);
  }

  public static ServiceSearchViewModel newInstance(ProductRepository productRepository,
      UserRepository userRepository, CategoryRepository categoryRepository) {
    return new ServiceSearchViewModel(productRepository, userRepository, categoryRepository);
  }
}
