/*
 * Builds BuyerRequirementViewModel from eight providers held since construction: five repositories
 * and three use cases, one of them from the payment feature. get() resolves each provider exactly
 * once per call, in constructor order, and passes the results to newInstance, which calls the view
 * model constructor. The static create and newInstance offer the same construction without an
 * existing factory or without providers.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import com.renvavex.core.domain.usecases.MatchRequirementWithSuppliersUseCase;
import com.renvavex.core.domain.usecases.RecommendNotificationCountUseCase;
import com.renvavex.core.repository.BuyerRequirementRepository;
import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this object usable as a Provider<BuyerRequirementViewModel>.
 */
public final class BuyerRequirementViewModel_Factory implements Factory<BuyerRequirementViewModel> {
  /**
   * Despite its generic name, this field supplies the BuyerRequirementRepository, and it is the
   * first argument passed to the view model.
   */
  private final Provider<BuyerRequirementRepository> repositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider;

  private final Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MatchRequirementWithSuppliersUseCase> matchRequirementWithSuppliersUseCaseProvider;

  /**
   * Stores the eight providers unchanged. None is invoked or null-checked here; a null provider
   * only fails once get() calls it.
   */
  public BuyerRequirementViewModel_Factory(
      Provider<BuyerRequirementRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MatchRequirementWithSuppliersUseCase> matchRequirementWithSuppliersUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.processNotificationFeeUseCaseProvider = processNotificationFeeUseCaseProvider;
    this.recommendNotificationCountUseCaseProvider = recommendNotificationCountUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.matchRequirementWithSuppliersUseCaseProvider = matchRequirementWithSuppliersUseCaseProvider;
  }

  @Override
  public BuyerRequirementViewModel get() {
    // Evaluated left to right: the requirement repository first, then subscription, fee,
    // recommendation, location, category and user, with the supplier-matching use case last. If
    // any provider throws, the later ones are not called and no view model is built. Every
    // successful call returns a new instance.
    return newInstance(repositoryProvider.get(), subscriptionRepositoryProvider.get(), processNotificationFeeUseCaseProvider.get(), recommendNotificationCountUseCaseProvider.get(), locationRepositoryProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), matchRequirementWithSuppliersUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, returning a new, uncached factory on every call.
   */
  public static BuyerRequirementViewModel_Factory create(
      Provider<BuyerRequirementRepository> repositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<RecommendNotificationCountUseCase> recommendNotificationCountUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MatchRequirementWithSuppliersUseCase> matchRequirementWithSuppliersUseCaseProvider) {
    return new BuyerRequirementViewModel_Factory(repositoryProvider, subscriptionRepositoryProvider, processNotificationFeeUseCaseProvider, recommendNotificationCountUseCaseProvider, locationRepositoryProvider, categoryRepositoryProvider, userRepositoryProvider, matchRequirementWithSuppliersUseCaseProvider);
  }

  /**
   * Values are forwarded positionally, so this parameter list must stay in step with the
   * BuyerRequirementViewModel constructor. Reordering two parameters of the same type, for example
   * two repositories, would compile but wire them wrongly.
   */
  public static BuyerRequirementViewModel newInstance(
      BuyerRequirementRepository repository, SubscriptionRepository subscriptionRepository,
      ProcessNotificationFeeUseCase processNotificationFeeUseCase,
      RecommendNotificationCountUseCase recommendNotificationCountUseCase,
      LocationRepository locationRepository, CategoryRepository categoryRepository,
      UserRepository userRepository,
      MatchRequirementWithSuppliersUseCase matchRequirementWithSuppliersUseCase) {
    return new BuyerRequirementViewModel(repository, subscriptionRepository, processNotificationFeeUseCase, recommendNotificationCountUseCase, locationRepository, categoryRepository, userRepository, matchRequirementWithSuppliersUseCase);
  }
}
