/*
 * Builds ProductPostingViewModel for Dagger from nine providers. Six are repositories: product,
 * subscription, location, category, user and user profile. Two are use cases, for processing a
 * notification fee and recommending a notification count. The last is a SavedStateHandle. The
 * constructor stores the providers untouched. Each get() resolves all nine again and passes them
 * to newInstance in the exact parameter order of the ProductPostingViewModel constructor. The
 * static create() wraps providers into a factory, and the static newInstance builds the view model
 * from objects already in hand.
 */
package com.renvavex.feature.product_posting.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.core.domain.usecases.RecommendNotificationCountUseCase;
import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserProfileRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPostingViewModel_Factory implements Factory<ProductPostingViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider;

  private final Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * This provider supplies the view model's saved state. get() reads it at each call, so each new
   * view model receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProductPostingViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.processNotificationFeeUseCaseProvider = processNotificationFeeUseCaseProvider;
    this.recommendNotificationCountUseCaseProvider = recommendNotificationCountUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductPostingViewModel get() {
    // Java evaluates the nine provider calls left to right before the constructor runs. If any
    // provider throws, no view model is built, and objects already fetched in that call are
    // discarded.
    return newInstance(productRepositoryProvider.get(), subscriptionRepositoryProvider.get(), processNotificationFeeUseCaseProvider.get(), recommendNotificationCountUseCaseProvider.get(), locationRepositoryProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), userProfileRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * All nine provider types are distinct, so passing arguments in the wrong order fails to compile
   * rather than silently mixing dependencies. Adding a constructor parameter needs a matching
   * field, constructor argument, create parameter and newInstance parameter.
   */
  public static ProductPostingViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductPostingViewModel_Factory(productRepositoryProvider, subscriptionRepositoryProvider, processNotificationFeeUseCaseProvider, recommendNotificationCountUseCaseProvider, locationRepositoryProvider, categoryRepositoryProvider, userRepositoryProvider, userProfileRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * newInstance does no checks of its own. A null argument goes straight to the
   * ProductPostingViewModel constructor, which alone decides how to handle it.
   */
  public static ProductPostingViewModel newInstance(ProductRepository productRepository,
      SubscriptionRepository subscriptionRepository,
      ProcessNotificationFeeUseCase processNotificationFeeUseCase,
      RecommendNotificationCountUseCase recommendNotificationCountUseCase,
      LocationRepository locationRepository, CategoryRepository categoryRepository,
      UserRepository userRepository, UserProfileRepository userProfileRepository,
      SavedStateHandle savedStateHandle) {
    return new ProductPostingViewModel(productRepository, subscriptionRepository, processNotificationFeeUseCase, recommendNotificationCountUseCase, locationRepository, categoryRepository, userRepository, userProfileRepository, savedStateHandle);
  }
}
