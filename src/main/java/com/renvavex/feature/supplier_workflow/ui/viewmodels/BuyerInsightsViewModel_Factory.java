/*
 * Builds a BuyerInsightsViewModel from five dependencies that are held as providers. The providers
 * are stored when the factory is made, either through the constructor or through create. They are
 * resolved only when get is called, which passes each resolved value through newInstance to the
 * view model constructor. Each get call asks every provider again and returns a new view model.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels;

import com.renvavex.core.domain.usecases.GetBuyerDemandAnalyticsUseCase;
import com.renvavex.core.domain.usecases.SubscribeToBuyerInsightsUseCase;
import com.renvavex.core.domain.usecases.SubscriptionGateChecker;
import com.renvavex.core.repository.BuyerInsightsRepository;
import com.renvavex.core.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerInsightsViewModel_Factory implements Factory<BuyerInsightsViewModel> {
  /**
   * There is one provider for each constructor argument of the view model. None is read until get
   * runs, so building the factory does not build any dependency.
   */
  private final Provider<GetBuyerDemandAnalyticsUseCase> getBuyerDemandAnalyticsUseCaseProvider;

  private final Provider<SubscribeToBuyerInsightsUseCase> subscribeToBuyerInsightsUseCaseProvider;

  private final Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider;

  public BuyerInsightsViewModel_Factory(
      Provider<GetBuyerDemandAnalyticsUseCase> getBuyerDemandAnalyticsUseCaseProvider,
      Provider<SubscribeToBuyerInsightsUseCase> subscribeToBuyerInsightsUseCaseProvider,
      Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    this.getBuyerDemandAnalyticsUseCaseProvider = getBuyerDemandAnalyticsUseCaseProvider;
    this.subscribeToBuyerInsightsUseCaseProvider = subscribeToBuyerInsightsUseCaseProvider;
    this.buyerInsightsRepositoryProvider = buyerInsightsRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.subscriptionGateCheckerProvider = subscriptionGateCheckerProvider;
  }

  @Override
  public BuyerInsightsViewModel get() {
    // The argument order must follow newInstance and the view model constructor. All five types
    // differ, so a wrong order fails to compile rather than silently swapping values.
    return newInstance(getBuyerDemandAnalyticsUseCaseProvider.get(), subscribeToBuyerInsightsUseCaseProvider.get(), buyerInsightsRepositoryProvider.get(), categoryRepositoryProvider.get(), subscriptionGateCheckerProvider.get());
  }

  /**
   * This static entry point only wraps the constructor, so it adds no checks or caching of its
   * own.
   */
  public static BuyerInsightsViewModel_Factory create(
      Provider<GetBuyerDemandAnalyticsUseCase> getBuyerDemandAnalyticsUseCaseProvider,
      Provider<SubscribeToBuyerInsightsUseCase> subscribeToBuyerInsightsUseCaseProvider,
      Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    return new BuyerInsightsViewModel_Factory(getBuyerDemandAnalyticsUseCaseProvider, subscribeToBuyerInsightsUseCaseProvider, buyerInsightsRepositoryProvider, categoryRepositoryProvider, subscriptionGateCheckerProvider);
  }

  /**
   * A caller that already holds the five dependencies can use this to build the view model
   * directly, without providers.
   */
  public static BuyerInsightsViewModel newInstance(
      GetBuyerDemandAnalyticsUseCase getBuyerDemandAnalyticsUseCase,
      SubscribeToBuyerInsightsUseCase subscribeToBuyerInsightsUseCase,
      BuyerInsightsRepository buyerInsightsRepository, CategoryRepository categoryRepository,
      SubscriptionGateChecker subscriptionGateChecker) {
    return new BuyerInsightsViewModel(getBuyerDemandAnalyticsUseCase, subscribeToBuyerInsightsUseCase, buyerInsightsRepository, categoryRepository, subscriptionGateChecker);
  }
}
