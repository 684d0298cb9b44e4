/*
 * Builds a CreatePromotionViewModel from seven repositories, a MatchNoticeWithResidentsUseCase and
 * a SubscriptionGateChecker, each behind its own provider. create() or the constructor only stores
 * the nine providers. get() resolves all of them and passes the results to newInstance, which
 * calls the view model constructor. Because nothing is stored between calls, each get() produces a
 * separate view model; whether the dependencies are shared depends on how each provider is scoped.
 */
package com.renvavex.feature.promotion.ui.viewmodels;

import com.renvavex.core.domain.usecases.MatchNoticeWithResidentsUseCase;
import com.renvavex.core.domain.usecases.SubscriptionGateChecker;
import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.PromotionRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserProfileRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePromotionViewModel_Factory implements Factory<CreatePromotionViewModel> {
  /**
   * The nine provider fields mirror the constructor parameters one to one and are never resolved
   * before get().
   */
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<MatchNoticeWithResidentsUseCase> matchNoticeWithResidentsUseCaseProvider;

  private final Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider;

  /**
   * Each argument is assigned to the field of the same name, and the providers are stored as
   * given.
   */
  public CreatePromotionViewModel_Factory(Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<MatchNoticeWithResidentsUseCase> matchNoticeWithResidentsUseCaseProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.matchNoticeWithResidentsUseCaseProvider = matchNoticeWithResidentsUseCaseProvider;
    this.subscriptionGateCheckerProvider = subscriptionGateCheckerProvider;
  }

  @Override
  public CreatePromotionViewModel get() {
    // Providers are resolved left to right in constructor parameter order, promotions first and
    // the gate checker last. An exception from any provider aborts construction, and the providers
    // after it are not asked. Adding a dependency means changing the constructor, create(),
    // newInstance and this call together.
    return newInstance(promotionRepositoryProvider.get(), productRepositoryProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get(), categoryRepositoryProvider.get(), subscriptionRepositoryProvider.get(), userProfileRepositoryProvider.get(), matchNoticeWithResidentsUseCaseProvider.get(), subscriptionGateCheckerProvider.get());
  }

  public static CreatePromotionViewModel_Factory create(
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<MatchNoticeWithResidentsUseCase> matchNoticeWithResidentsUseCaseProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    // Static entry used by the container; equivalent to the public constructor.
    return new CreatePromotionViewModel_Factory(promotionRepositoryProvider, productRepositoryProvider, userRepositoryProvider, locationRepositoryProvider, categoryRepositoryProvider, subscriptionRepositoryProvider, userProfileRepositoryProvider, matchNoticeWithResidentsUseCaseProvider, subscriptionGateCheckerProvider);
  }

  /**
   * Direct path for callers that already hold all nine dependencies; it does no checks and simply
   * forwards them to the constructor in the same order.
   */
  public static CreatePromotionViewModel newInstance(PromotionRepository promotionRepository,
      ProductRepository productRepository, UserRepository userRepository,
      LocationRepository locationRepository, CategoryRepository categoryRepository,
      SubscriptionRepository subscriptionRepository, UserProfileRepository userProfileRepository,
      MatchNoticeWithResidentsUseCase matchNoticeWithResidentsUseCase,
      SubscriptionGateChecker subscriptionGateChecker) {
    return new CreatePromotionViewModel(promotionRepository, productRepository, userRepository, locationRepository, categoryRepository, subscriptionRepository, userProfileRepository, matchNoticeWithResidentsUseCase, subscriptionGateChecker);
  }
}
