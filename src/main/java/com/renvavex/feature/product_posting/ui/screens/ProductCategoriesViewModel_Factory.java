/*
 * Lets Dagger construct ProductCategoriesViewModel with a CategoryRepository. create wraps a
 * repository provider in a factory. get() resolves the repository on each call and passes it to
 * newInstance, which runs the view model constructor.
 */
package com.renvavex.feature.product_posting.ui.screens;

import com.renvavex.core.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCategoriesViewModel_Factory implements Factory<ProductCategoriesViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public ProductCategoriesViewModel_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public ProductCategoriesViewModel get() {
    // No instance is kept here, so each call builds a separate view model and reuse is left to the
    // caller.
    return newInstance(categoryRepositoryProvider.get());
  }

  public static ProductCategoriesViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new ProductCategoriesViewModel_Factory(categoryRepositoryProvider);
  }

  public static ProductCategoriesViewModel newInstance(CategoryRepository categoryRepository) {
    return new ProductCategoriesViewModel(categoryRepository);
  }
}
