/*
 * Builds ProductVideoViewModel for Dagger from three providers: a ProductRepository, a
 * UserRepository and a SavedStateHandle. The constructor and create only store the providers.
 * get() resolves all three at call time and passes them to newInstance, which invokes the view
 * model constructor with the same argument order.
 */
package com.renvavex.feature.product_posting.ui.screens;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVideoViewModel_Factory implements Factory<ProductVideoViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProductVideoViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductVideoViewModel get() {
    // The handle is resolved per call along with the repositories, so each view model gets
    // whatever SavedStateHandle the provider yields at that moment. The providers are called in
    // parameter order.
    return newInstance(productRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductVideoViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductVideoViewModel_Factory(productRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  public static ProductVideoViewModel newInstance(ProductRepository productRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new ProductVideoViewModel(productRepository, userRepository, savedStateHandle);
  }
}
