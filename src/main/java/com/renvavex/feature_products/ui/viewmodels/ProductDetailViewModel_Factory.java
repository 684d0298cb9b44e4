/*
 * Creates ProductDetailViewModel objects for Dagger from six providers covering products,
 * notification cart, moderators, chat, users and subscriptions. The constructor and create store
 * the providers without calling them. get() resolves all six on each call in a fixed order and
 * passes them to newInstance, which invokes the view model constructor. No view model is cached,
 * so every get() returns a new one, and whether the repositories behind it are shared depends on
 * how the providers are scoped.
 */
package com.renvavex.feature_products.ui.viewmodels;

import com.renvavex.core.repository.ChatRepository;
import com.renvavex.core.repository.ModeratorRepository;
import com.renvavex.core.repository.NotificationCartRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  /**
   * Dependencies are held as providers rather than instances, so lookup is deferred until get()
   * runs.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<NotificationCartRepository> notificationCartRepositoryProvider;

  private final Provider<ModeratorRepository> moderatorRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public ProductDetailViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<NotificationCartRepository> notificationCartRepositoryProvider,
      Provider<ModeratorRepository> moderatorRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.notificationCartRepositoryProvider = notificationCartRepositoryProvider;
    this.moderatorRepositoryProvider = moderatorRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Each of the six bindings is resolved here on every call. A missing or failing repository
    // therefore shows up when a view model is requested, not when the factory is built.
    return newInstance(productRepositoryProvider.get(), notificationCartRepositoryProvider.get(), moderatorRepositoryProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<NotificationCartRepository> notificationCartRepositoryProvider,
      Provider<ModeratorRepository> moderatorRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ProductDetailViewModel_Factory(productRepositoryProvider, notificationCartRepositoryProvider, moderatorRepositoryProvider, chatRepositoryProvider, userRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Parameter order must match the ProductDetailViewModel constructor. This path skips the
   * providers entirely when all six repositories are already at hand.
   */
  public static ProductDetailViewModel newInstance(ProductRepository productRepository,
      NotificationCartRepository notificationCartRepository,
      ModeratorRepository moderatorRepository, ChatRepository chatRepository,
      UserRepository userRepository, SubscriptionRepository subscriptionRepository) {
    return new ProductDetailViewModel(productRepository, notificationCartRepository, moderatorRepository, chatRepository, userRepository, subscriptionRepository);
  }
}
