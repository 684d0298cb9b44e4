/*
 * Produces SubscriptionGateChecker objects from two providers: one for the user repository and one
 * for the subscription repository. create stores the providers without resolving either. get
 * resolves both in that order, left to right, and passes them to newInstance, which forwards them
 * by position to the checker's constructor.
 */
package com.renvavex.core.domain.usecases;

import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionGateChecker_Factory implements Factory<SubscriptionGateChecker> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SubscriptionGateChecker_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionGateChecker get() {
    return newInstance(userRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static SubscriptionGateChecker_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SubscriptionGateChecker_Factory(userRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: user repository first, subscription repository
   * second.
   */
  public static SubscriptionGateChecker newInstance(UserRepository userRepository,
      SubscriptionRepository subscriptionRepository) {
    return new SubscriptionGateChecker(userRepository, subscriptionRepository);
  }
}
