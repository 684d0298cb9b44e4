/*
 * Builds EnhancedAIMatchingService instances for Dagger from nine dependencies: an Android Context
 * and eight repositories covering subscriptions, products, users, user profiles, locations, AI
 * matches, agreements and notification purchases. The constructor and create() only store the nine
 * providers, and no dependency is resolved until get() runs. get() then asks each provider once
 * and passes the results to newInstance, which calls the service constructor directly. newInstance
 * can also be called with ready-made objects, which skips the providers entirely.
 */
package com.renvavex.feature.ai_matching.domain;

import android.content.Context;

import com.renvavex.core.repository.AIMatchRepository;
import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.NotificationPurchaseRepository;
import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserProfileRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnhancedAIMatchingService_Factory implements Factory<EnhancedAIMatchingService> {
  /**
   * The nine provider fields are final and assigned only in the constructor, so a factory keeps
   * the same sources for its whole life.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AIMatchRepository> aiMatchRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<NotificationPurchaseRepository> notificationPurchaseRepositoryProvider;

  public EnhancedAIMatchingService_Factory(Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AIMatchRepository> aiMatchRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<NotificationPurchaseRepository> notificationPurchaseRepositoryProvider) {
    // The constructor only stores the providers and calls none of them, so creating any dependency
    // waits until get().
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.aiMatchRepositoryProvider = aiMatchRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.notificationPurchaseRepositoryProvider = notificationPurchaseRepositoryProvider;
  }

  @Override
  public EnhancedAIMatchingService get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order, with the context first and the notification purchase repository last. Each call to
    // get() looks up every provider again and constructs a separate service.
    return newInstance(contextProvider.get(), subscriptionRepositoryProvider.get(), productRepositoryProvider.get(), userRepositoryProvider.get(), userProfileRepositoryProvider.get(), locationRepositoryProvider.get(), aiMatchRepositoryProvider.get(), agreementRepositoryProvider.get(), notificationPurchaseRepositoryProvider.get());
  }

  public static EnhancedAIMatchingService_Factory create(Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AIMatchRepository> aiMatchRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<NotificationPurchaseRepository> notificationPurchaseRepositoryProvider) {
    // Gives the same result as calling the constructor with the same nine providers in the same
    // order.
    return new EnhancedAIMatchingService_Factory(contextProvider, subscriptionRepositoryProvider, productRepositoryProvider, userRepositoryProvider, userProfileRepositoryProvider, locationRepositoryProvider, aiMatchRepositoryProvider, agreementRepositoryProvider, notificationPurchaseRepositoryProvider);
  }

  public static EnhancedAIMatchingService newInstance(Context context,
      SubscriptionRepository subscriptionRepository, ProductRepository productRepository,
      UserRepository userRepository, UserProfileRepository userProfileRepository,
      LocationRepository locationRepository, AIMatchRepository aiMatchRepository,
      AgreementRepository agreementRepository,
      NotificationPurchaseRepository notificationPurchaseRepository) {
    // The arguments go to the service constructor by position, so their order here must match its
    // parameter list.
    return new EnhancedAIMatchingService(context, subscriptionRepository, productRepository, userRepository, userProfileRepository, locationRepository, aiMatchRepository, agreementRepository, notificationPurchaseRepository);
  }
}
