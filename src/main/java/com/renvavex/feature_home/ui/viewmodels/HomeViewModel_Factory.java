/*
 * Builds HomeViewModel objects for Dagger from five dependencies: user, notification, product and
 * promotion repositories, plus LocationUtils. Each dependency is kept as a provider and resolved
 * only inside get(). Whatever scoping those providers apply therefore decides whether instances
 * are shared between view models.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.domain.utils.LocationUtils;
import com.renvavex.core.repository.NotificationRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.PromotionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  /**
   * The five parameters follow the same order here, in create() and in newInstance(), and each is
   * stored in its matching field without checks.
   */
  public HomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates the arguments left to right, so the user repository is fetched first and
    // LocationUtils last. All five results go straight to newInstance. If any provider throws,
    // construction stops before a HomeViewModel exists, and each successful call returns a new
    // one.
    return newInstance(userRepositoryProvider.get(), notificationRepositoryProvider.get(), productRepositoryProvider.get(), promotionRepositoryProvider.get(), locationUtilsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    // The static entry point, equivalent to calling the constructor, with no caching or validation
    // added.
    return new HomeViewModel_Factory(userRepositoryProvider, notificationRepositoryProvider, productRepositoryProvider, promotionRepositoryProvider, locationUtilsProvider);
  }

  public static HomeViewModel newInstance(UserRepository userRepository,
      NotificationRepository notificationRepository, ProductRepository productRepository,
      PromotionRepository promotionRepository, LocationUtils locationUtils) {
    // The constructor takes the dependencies positionally, in the same five-slot order used
    // throughout this class.
    return new HomeViewModel(userRepository, notificationRepository, productRepository, promotionRepository, locationUtils);
  }
}
