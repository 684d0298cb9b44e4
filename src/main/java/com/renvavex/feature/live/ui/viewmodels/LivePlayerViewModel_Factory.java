/*
 * Builds a LivePlayerViewModel from product, chat and user repository providers. create wraps the
 * providers, get resolves one value from each on every call, and newInstance passes them to the
 * constructor. All of these keep one fixed order, which must match the view model's parameters.
 */
package com.renvavex.feature.live.ui.viewmodels;

import com.renvavex.core.repository.ChatRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayerViewModel_Factory implements Factory<LivePlayerViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LivePlayerViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The providers are consulted on every call. Each new view model receives whatever instances the
   * providers' scoping yields at that moment.
   */
  @Override
  public LivePlayerViewModel get() {
    return newInstance(productRepositoryProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LivePlayerViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LivePlayerViewModel_Factory(productRepositoryProvider, chatRepositoryProvider, userRepositoryProvider);
  }

  /**
   * A direct construction path for a caller that already holds the three repositories.
   */
  public static LivePlayerViewModel newInstance(ProductRepository productRepository,
      ChatRepository chatRepository, UserRepository userRepository) {
    return new LivePlayerViewModel(productRepository, chatRepository, userRepository);
  }
}
