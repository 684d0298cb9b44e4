/*
 * Builds GlobalSearchViewModel for Dagger from six repositories (product, buyer requirement, user,
 * subscription, notification cart and category) plus a CheckSubscriptionForCategoryUseCase. The
 * constructor and create only store the seven Providers. Each get() resolves them in constructor
 * order and passes the values to newInstance, which calls the view model constructor, so each
 * get() yields a new view model. newInstance can also be called directly with resolved objects.
 */
package com.renvavex.feature.search.ui.viewmodels;

import com.renvavex.core.domain.usecases.CheckSubscriptionForCategoryUseCase;
import com.renvavex.core.repository.BuyerRequirementRepository;
import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.NotificationCartRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalSearchViewModel_Factory implements Factory<GlobalSearchViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * The fully qualified name refers to the same BuyerRequirementRepository that is imported above,
   * so both spellings mean one type throughout this class.
   */
  private final Provider<com.renvavex.core.repository.BuyerRequirementRepository> buyerRequirementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * This Provider fills the fifth argument, which newInstance names
   * checkSubscriptionForCategoryUseCase. The two names differ, but the position and the type
   * match.
   */
  private final Provider<CheckSubscriptionForCategoryUseCase> checkSubscriptionUseCaseProvider;

  private final Provider<NotificationCartRepository> notificationCartRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * The constructor stores the Providers without resolving any of them. All seven parameter types
   * are distinct, so a swapped argument is a compile error rather than a silent miswiring.
   */
  public GlobalSearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<com.renvavex.core.repository.BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CheckSubscriptionForCategoryUseCase> checkSubscriptionUseCaseProvider,
      Provider<NotificationCartRepository> notificationCartRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.buyerRequirementRepositoryProvider = buyerRequirementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.checkSubscriptionUseCaseProvider = checkSubscriptionUseCaseProvider;
    this.notificationCartRepositoryProvider = notificationCartRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GlobalSearchViewModel get() {
    // If any Provider throws, the later Providers are not called and no view model is created.
    return newInstance(productRepositoryProvider.get(), buyerRequirementRepositoryProvider.get(), userRepositoryProvider.get(), subscriptionRepositoryProvider.get(), checkSubscriptionUseCaseProvider.get(), notificationCartRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  /**
   * create returns a new factory on every call, and that factory holds the given Providers.
   */
  public static GlobalSearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<com.renvavex.core.repository.BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CheckSubscriptionForCategoryUseCase> checkSubscriptionUseCaseProvider,
      Provider<NotificationCartRepository> notificationCartRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new GlobalSearchViewModel_Factory(productRepositoryProvider, buyerRequirementRepositoryProvider, userRepositoryProvider, subscriptionRepositoryProvider, checkSubscriptionUseCaseProvider, notificationCartRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * newInstance passes its arguments straight to the view model constructor in the same order and
   * adds no checks of its own.
   */
  public static GlobalSearchViewModel newInstance(ProductRepository productRepository,
      com.renvavex.core.repository.BuyerRequirementRepository buyerRequirementRepository,
      UserRepository userRepository, SubscriptionRepository subscriptionRepository,
      CheckSubscriptionForCategoryUseCase checkSubscriptionForCategoryUseCase,
      NotificationCartRepository notificationCartRepository, CategoryRepository categoryRepository) {
    return new GlobalSearchViewModel(productRepository, buyerRequirementRepository, userRepository, subscriptionRepository, checkSubscriptionForCategoryUseCase, notificationCartRepository, categoryRepository);
  }
}
