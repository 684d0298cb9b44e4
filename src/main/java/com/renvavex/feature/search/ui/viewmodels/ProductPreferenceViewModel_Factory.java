/*
 * Builds ProductPreferenceViewModel for Dagger from a user repository and a category repository.
 * The constructor and create only keep the two Providers. Each get() resolves the user repository
 * first and the category repository second, then calls newInstance, which calls the view model
 * constructor, so every call returns a new instance.
 */
package com.renvavex.feature.search.ui.viewmodels;

import com.renvavex.core.repository.CategoryRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPreferenceViewModel_Factory implements Factory<ProductPreferenceViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<com.renvavex.core.repository.CategoryRepository> categoryRepositoryProvider;

  public ProductPreferenceViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<com.renvavex.core.repository.CategoryRepository> categoryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public ProductPreferenceViewModel get() {
    // Both Providers are consulted on every call. Their bindings in the graph decide whether
    // repositories are shared between view models.
    return newInstance(userRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static ProductPreferenceViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<com.renvavex.core.repository.CategoryRepository> categoryRepositoryProvider) {
    return new ProductPreferenceViewModel_Factory(userRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Usable directly with concrete repositories, which bypasses the Providers. It does no null
   * checking.
   */
  public static ProductPreferenceViewModel newInstance(UserRepository userRepository,
      com.renvavex.core.repository.CategoryRepository categoryRepository) {
    return new ProductPreferenceViewModel(userRepository, categoryRepository);
  }
}
