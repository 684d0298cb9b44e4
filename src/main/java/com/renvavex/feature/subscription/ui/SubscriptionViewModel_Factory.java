/*
 * Builds SubscriptionViewModel objects for Dagger from six use-case providers. The constructor or
 * create stores the providers. get resolves each one and hands the six results to newInstance,
 * which passes them to the view model constructor in the same order. newInstance can also be
 * called directly with ready-made use cases.
 */
package com.renvavex.feature.subscription.ui;

import com.renvavex.feature.subscription.domain.models.CancelSubscriptionUseCase;
import com.renvavex.feature.subscription.domain.models.CreateSubscriptionUseCase;
import com.renvavex.feature.subscription.domain.models.GetUserSubscriptionsUseCase;
import com.renvavex.feature.subscription.domain.models.HasUserUsedFreeTrialUseCase;
import com.renvavex.feature.subscription.domain.models.UpdateSubscriptionStatusUseCase;
import com.renvavex.feature.subscription.domain.models.UpdateSubscriptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * The providers are held rather than resolved, so no use case is fetched until get runs.
   */
  private final Provider<GetUserSubscriptionsUseCase> getUserSubscriptionsUseCaseProvider;

  private final Provider<CreateSubscriptionUseCase> createSubscriptionUseCaseProvider;

  private final Provider<UpdateSubscriptionUseCase> updateSubscriptionUseCaseProvider;

  private final Provider<UpdateSubscriptionStatusUseCase> updateSubscriptionStatusUseCaseProvider;

  private final Provider<CancelSubscriptionUseCase> cancelSubscriptionUseCaseProvider;

  private final Provider<HasUserUsedFreeTrialUseCase> hasUserUsedFreeTrialUseCaseProvider;

  /**
   * Parameter order matches create and newInstance. Because each parameter has a distinct type, a
   * reordering mistake shows up as a compile error rather than a miswired view model.
   */
  public SubscriptionViewModel_Factory(
      Provider<GetUserSubscriptionsUseCase> getUserSubscriptionsUseCaseProvider,
      Provider<CreateSubscriptionUseCase> createSubscriptionUseCaseProvider,
      Provider<UpdateSubscriptionUseCase> updateSubscriptionUseCaseProvider,
      Provider<UpdateSubscriptionStatusUseCase> updateSubscriptionStatusUseCaseProvider,
      Provider<CancelSubscriptionUseCase> cancelSubscriptionUseCaseProvider,
      Provider<HasUserUsedFreeTrialUseCase> hasUserUsedFreeTrialUseCaseProvider) {
    this.getUserSubscriptionsUseCaseProvider = getUserSubscriptionsUseCaseProvider;
    this.createSubscriptionUseCaseProvider = createSubscriptionUseCaseProvider;
    this.updateSubscriptionUseCaseProvider = updateSubscriptionUseCaseProvider;
    this.updateSubscriptionStatusUseCaseProvider = updateSubscriptionStatusUseCaseProvider;
    this.cancelSubscriptionUseCaseProvider = cancelSubscriptionUseCaseProvider;
    this.hasUserUsedFreeTrialUseCaseProvider = hasUserUsedFreeTrialUseCaseProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Calls get on every provider, left to right, on each invocation, so the providers' own
    // scoping decides whether use-case objects are shared between view models. A provider that
    // throws stops construction before the view model exists.
    return newInstance(getUserSubscriptionsUseCaseProvider.get(), createSubscriptionUseCaseProvider.get(), updateSubscriptionUseCaseProvider.get(), updateSubscriptionStatusUseCaseProvider.get(), cancelSubscriptionUseCaseProvider.get(), hasUserUsedFreeTrialUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring that adds nothing beyond the constructor. It returns a new
   * factory on every call, unlike the shared instance kept by the argument-free factories.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<GetUserSubscriptionsUseCase> getUserSubscriptionsUseCaseProvider,
      Provider<CreateSubscriptionUseCase> createSubscriptionUseCaseProvider,
      Provider<UpdateSubscriptionUseCase> updateSubscriptionUseCaseProvider,
      Provider<UpdateSubscriptionStatusUseCase> updateSubscriptionStatusUseCaseProvider,
      Provider<CancelSubscriptionUseCase> cancelSubscriptionUseCaseProvider,
      Provider<HasUserUsedFreeTrialUseCase> hasUserUsedFreeTrialUseCaseProvider) {
    return new SubscriptionViewModel_Factory(getUserSubscriptionsUseCaseProvider, createSubscriptionUseCaseProvider, updateSubscriptionUseCaseProvider, updateSubscriptionStatusUseCaseProvider, cancelSubscriptionUseCaseProvider, hasUserUsedFreeTrialUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, so other wiring or tests can pass use cases straight to the
   * constructor.
   */
  public static SubscriptionViewModel newInstance(GetUserSubscriptionsUseCase getUserSubscriptionsUseCase,
      CreateSubscriptionUseCase createSubscriptionUseCase,
      UpdateSubscriptionUseCase updateSubscriptionUseCase,
      UpdateSubscriptionStatusUseCase updateSubscriptionStatusUseCase,
      CancelSubscriptionUseCase cancelSubscriptionUseCase,
      HasUserUsedFreeTrialUseCase hasUserUsedFreeTrialUseCase) {
    return new SubscriptionViewModel(getUserSubscriptionsUseCase, createSubscriptionUseCase, updateSubscriptionUseCase, updateSubscriptionStatusUseCase, cancelSubscriptionUseCase, hasUserUsedFreeTrialUseCase);
  }
}
