/*
 * Creates NotificationPurchaseViewModel objects for Dagger from six dependencies: a
 * SavedStateHandle, ProcessNotificationFeeUseCase, the subscription, user and product
 * repositories, and RecommendNotificationCountUseCase. Providers are stored once at construction.
 * Each get() resolves all six and hands them to newInstance, the only place that calls the view
 * model constructor, so every get() yields a new view model.
 */
package com.renvavex.feature.payment.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.core.domain.usecases.RecommendNotificationCountUseCase;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPurchaseViewModel_Factory implements Factory<NotificationPurchaseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider;

  public NotificationPurchaseViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider) {
    // The fields are final and set only here, so a factory's dependency sources cannot change
    // after construction, and once published the factory can be read from any thread.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.processNotificationFeeUseCaseProvider = processNotificationFeeUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.recommendNotificationCountUseCaseProvider = recommendNotificationCountUseCaseProvider;
  }

  @Override
  public NotificationPurchaseViewModel get() {
    // All six providers are queried on every call, in constructor order. Nothing is cached between
    // calls, so repeated get() calls return distinct view model objects even when the providers
    // hand back shared repositories.
    return newInstance(savedStateHandleProvider.get(), processNotificationFeeUseCaseProvider.get(), subscriptionRepositoryProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get(), recommendNotificationCountUseCaseProvider.get());
  }

  public static NotificationPurchaseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider) {
    // create performs no null checks on the providers. A null provider fails only later, with a
    // NullPointerException when get() dereferences it.
    return new NotificationPurchaseViewModel_Factory(savedStateHandleProvider, processNotificationFeeUseCaseProvider, subscriptionRepositoryProvider, userRepositoryProvider, productRepositoryProvider, recommendNotificationCountUseCaseProvider);
  }

  public static NotificationPurchaseViewModel newInstance(SavedStateHandle savedStateHandle,
      ProcessNotificationFeeUseCase processNotificationFeeUseCase,
      SubscriptionRepository subscriptionRepository, UserRepository userRepository,
      ProductRepository productRepository,
      RecommendNotificationCountUseCase recommendNotificationCountUseCase) {
    // newInstance bypasses the providers entirely, so the view model can be built from ready
    // objects. Arguments go to the constructor unchanged and in declared order.
    return new NotificationPurchaseViewModel(savedStateHandle, processNotificationFeeUseCase, subscriptionRepository, userRepository, productRepository, recommendNotificationCountUseCase);
  }
}
