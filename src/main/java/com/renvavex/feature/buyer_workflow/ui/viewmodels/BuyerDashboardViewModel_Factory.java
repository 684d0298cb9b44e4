/*
 * Builds BuyerDashboardViewModel instances for dependency injection from seven providers that are
 * stored at construction. Each get() call takes one value from every provider, in
 * constructor-parameter order, and hands them to newInstance, which calls the view model
 * constructor directly. The static create and newInstance methods give the same results without an
 * instance or without providers.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.BuyerRequirementRepository;
import com.renvavex.core.repository.NotificationCartRepository;
import com.renvavex.core.repository.NotificationRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.ai_matching.domain.usecases.RunBuyerMatchingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it implements Dagger's Factory, this object is itself a Provider of
 * BuyerDashboardViewModel and can be passed wherever one is expected.
 */
public final class BuyerDashboardViewModel_Factory implements Factory<BuyerDashboardViewModel> {
  /**
   * The fields hold providers, not resolved values, so nothing is fetched until get() runs.
   * Whether two fetches return the same repository depends on how that provider is scoped.
   */
  private final Provider<BuyerRequirementRepository> requirementRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationCartRepository> notificationCartRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RunBuyerMatchingUseCase> runBuyerMatchingUseCaseProvider;

  /**
   * Only stores the seven providers. No provider is called and none is checked here, so a null
   * provider surfaces as a NullPointerException later, inside get().
   */
  public BuyerDashboardViewModel_Factory(
      Provider<BuyerRequirementRepository> requirementRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationCartRepository> notificationCartRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RunBuyerMatchingUseCase> runBuyerMatchingUseCaseProvider) {
    this.requirementRepositoryProvider = requirementRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationCartRepositoryProvider = notificationCartRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.runBuyerMatchingUseCaseProvider = runBuyerMatchingUseCaseProvider;
  }

  @Override
  public BuyerDashboardViewModel get() {
    // Java evaluates the arguments left to right, so the requirement repository is fetched first
    // and the matching use case last. A provider that throws stops the call before any view model
    // exists. Every successful call returns a new view model.
    return newInstance(requirementRepositoryProvider.get(), agreementRepositoryProvider.get(), userRepositoryProvider.get(), notificationCartRepositoryProvider.get(), subscriptionRepositoryProvider.get(), notificationRepositoryProvider.get(), runBuyerMatchingUseCaseProvider.get());
  }

  /**
   * Works like the constructor and returns a fresh factory over the same seven providers on every
   * call, with no caching.
   */
  public static BuyerDashboardViewModel_Factory create(
      Provider<BuyerRequirementRepository> requirementRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationCartRepository> notificationCartRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RunBuyerMatchingUseCase> runBuyerMatchingUseCaseProvider) {
    return new BuyerDashboardViewModel_Factory(requirementRepositoryProvider, agreementRepositoryProvider, userRepositoryProvider, notificationCartRepositoryProvider, subscriptionRepositoryProvider, notificationRepositoryProvider, runBuyerMatchingUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them, in the same order, to the
   * BuyerDashboardViewModel constructor. get() routes through here, so a change to that
   * constructor's parameters must be reflected in this signature and in get().
   */
  public static BuyerDashboardViewModel newInstance(
      BuyerRequirementRepository requirementRepository,
      AgreementRepository agreementRepository, UserRepository userRepository,
      NotificationCartRepository notificationCartRepository,
      SubscriptionRepository subscriptionRepository,
      NotificationRepository notificationRepository,
      RunBuyerMatchingUseCase runBuyerMatchingUseCase) {
    return new BuyerDashboardViewModel(requirementRepository, agreementRepository, userRepository, notificationCartRepository, subscriptionRepository, notificationRepository, runBuyerMatchingUseCase);
  }
}
