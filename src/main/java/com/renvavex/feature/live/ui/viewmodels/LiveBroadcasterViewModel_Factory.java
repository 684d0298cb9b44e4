/*
 * Builds a LiveBroadcasterViewModel for Dagger by holding one Provider per dependency and
 * resolving them only when an instance is requested. The static create method wraps five providers
 * into a factory. get pulls one value from each provider, and newInstance passes those values into
 * the view model constructor. The five dependencies keep one fixed order through the constructor,
 * create, get and newInstance, and that order must match the view model's constructor parameters.
 */
package com.renvavex.feature.live.ui.viewmodels;

import com.renvavex.core.domain.usecases.NotifyBuyersOfLiveSessionUseCase;
import com.renvavex.core.domain.usecases.SubscriptionGateChecker;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveBroadcasterViewModel_Factory implements Factory<LiveBroadcasterViewModel> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get is called.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider;

  private final Provider<NotifyBuyersOfLiveSessionUseCase> notifyBuyersOfLiveSessionUseCaseProvider;

  private final Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider;

  public LiveBroadcasterViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<NotifyBuyersOfLiveSessionUseCase> notifyBuyersOfLiveSessionUseCaseProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.processNotificationFeeUseCaseProvider = processNotificationFeeUseCaseProvider;
    this.notifyBuyersOfLiveSessionUseCaseProvider = notifyBuyersOfLiveSessionUseCaseProvider;
    this.subscriptionGateCheckerProvider = subscriptionGateCheckerProvider;
  }

  /**
   * Each call asks all five providers for a value afresh, and a new view model is built every
   * time. Whether two view models share a repository depends on how each provider is scoped, not
   * on this factory.
   */
  @Override
  public LiveBroadcasterViewModel get() {
    return newInstance(productRepositoryProvider.get(), userRepositoryProvider.get(), processNotificationFeeUseCaseProvider.get(), notifyBuyersOfLiveSessionUseCaseProvider.get(), subscriptionGateCheckerProvider.get());
  }

  public static LiveBroadcasterViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<NotifyBuyersOfLiveSessionUseCase> notifyBuyersOfLiveSessionUseCaseProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    return new LiveBroadcasterViewModel_Factory(productRepositoryProvider, userRepositoryProvider, processNotificationFeeUseCaseProvider, notifyBuyersOfLiveSessionUseCaseProvider, subscriptionGateCheckerProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model directly, without
   * providers. The arguments follow the constructor's order.
   */
  public static LiveBroadcasterViewModel newInstance(ProductRepository productRepository,
      UserRepository userRepository, ProcessNotificationFeeUseCase processNotificationFeeUseCase,
      NotifyBuyersOfLiveSessionUseCase notifyBuyersOfLiveSessionUseCase,
      SubscriptionGateChecker subscriptionGateChecker) {
    return new LiveBroadcasterViewModel(productRepository, userRepository, processNotificationFeeUseCase, notifyBuyersOfLiveSessionUseCase, subscriptionGateChecker);
  }
}
