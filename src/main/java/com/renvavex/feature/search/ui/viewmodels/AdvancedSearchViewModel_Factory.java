/*
 * Builds AdvancedSearchViewModel instances for Dagger from ten dependencies: nine repositories and
 * a SubscriptionGateChecker. The constructor and the static create method only store the ten
 * Providers, so nothing is resolved when the factory is built. Each get() call asks every Provider
 * for a value in the constructor's parameter order and passes the results to newInstance, which
 * calls the view model's constructor directly. newInstance can also be called on its own with
 * dependencies already in hand, which skips the Providers.
 */
package com.renvavex.feature.search.ui.viewmodels;

import com.renvavex.core.domain.usecases.SubscriptionGateChecker;
import com.renvavex.core.repository.BuyerRequirementRepository;
import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.PaymentRepository;
import com.renvavex.core.repository.PriceInfoRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SearchFilterRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() returns a new view model, because newInstance always calls the constructor. Any
 * reuse of one view model across callers has to come from whoever holds this factory.
 */
public final class AdvancedSearchViewModel_Factory implements Factory<AdvancedSearchViewModel> {
  /**
   * The factory keeps a Provider rather than the repository itself, so each dependency is looked
   * up again on every get(). Whether that lookup returns the same object each time depends on how
   * it is bound in the Dagger graph.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PriceInfoRepository> priceInfoRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider;

  /**
   * The constructor stores the Providers without calling them, so building the factory creates no
   * repository. All ten parameter types differ, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public AdvancedSearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PriceInfoRepository> priceInfoRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.buyerRequirementRepositoryProvider = buyerRequirementRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.priceInfoRepositoryProvider = priceInfoRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionGateCheckerProvider = subscriptionGateCheckerProvider;
  }

  @Override
  public AdvancedSearchViewModel get() {
    // The Providers are resolved in declaration order, from the product repository to the gate
    // checker. If any Provider throws, the exception escapes before the view model is built, and
    // get() returns nothing.
    return newInstance(productRepositoryProvider.get(), buyerRequirementRepositoryProvider.get(), subscriptionRepositoryProvider.get(), searchFilterRepositoryProvider.get(), userRepositoryProvider.get(), categoryRepositoryProvider.get(), locationRepositoryProvider.get(), priceInfoRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionGateCheckerProvider.get());
  }

  /**
   * create is equivalent to calling the constructor and returns a new factory on every call. The
   * key factories, by contrast, hand out one shared instance.
   */
  public static AdvancedSearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PriceInfoRepository> priceInfoRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionGateChecker> subscriptionGateCheckerProvider) {
    return new AdvancedSearchViewModel_Factory(productRepositoryProvider, buyerRequirementRepositoryProvider, subscriptionRepositoryProvider, searchFilterRepositoryProvider, userRepositoryProvider, categoryRepositoryProvider, locationRepositoryProvider, priceInfoRepositoryProvider, paymentRepositoryProvider, subscriptionGateCheckerProvider);
  }

  /**
   * get() uses this method, and it can also be called directly, for example in tests, with
   * concrete objects. It does no null checks of its own, so a null argument reaches the view model
   * constructor unchanged.
   */
  public static AdvancedSearchViewModel newInstance(ProductRepository productRepository,
      BuyerRequirementRepository buyerRequirementRepository,
      SubscriptionRepository subscriptionRepository,
      SearchFilterRepository searchFilterRepository, UserRepository userRepository,
      CategoryRepository categoryRepository, LocationRepository locationRepository,
      PriceInfoRepository priceInfoRepository, PaymentRepository paymentRepository,
      SubscriptionGateChecker subscriptionGateChecker) {
    return new AdvancedSearchViewModel(productRepository, buyerRequirementRepository, subscriptionRepository, searchFilterRepository, userRepository, categoryRepository, locationRepository, priceInfoRepository, paymentRepository, subscriptionGateChecker);
  }
}
