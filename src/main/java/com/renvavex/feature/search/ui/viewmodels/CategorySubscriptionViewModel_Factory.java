/*
 * Builds CategorySubscriptionViewModel for Dagger from a subscription repository, a user
 * repository and a category repository. The constructor and create only keep the Providers. Each
 * get() resolves all three, in that order, and hands them to newInstance, which calls the view
 * model constructor, so every get() returns a new instance.
 */
package com.renvavex.feature.search.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.SubscriptionRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategorySubscriptionViewModel_Factory implements Factory<CategorySubscriptionViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategorySubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategorySubscriptionViewModel get() {
    // The Providers are read on every call rather than once at construction. How each dependency
    // is scoped in the graph therefore decides whether separate view models share it.
    return newInstance(subscriptionRepositoryProvider.get(), userRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static CategorySubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategorySubscriptionViewModel_Factory(subscriptionRepositoryProvider, userRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Can be called with plain objects to skip the Providers. No null check is done here.
   */
  public static CategorySubscriptionViewModel newInstance(
      SubscriptionRepository subscriptionRepository, UserRepository userRepository,
      CategoryRepository categoryRepository) {
    return new CategorySubscriptionViewModel(subscriptionRepository, userRepository, categoryRepository);
  }
}
