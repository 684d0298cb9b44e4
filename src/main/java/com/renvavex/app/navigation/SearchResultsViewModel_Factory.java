/*
 * Builds SearchResultsViewModel instances for Dagger from a SearchFilterRepository provider and a
 * ProductRepository provider. get asks each provider for one value and passes the pair to
 * newInstance, which calls the constructor. The static create wraps providers in a new factory,
 * and newInstance accepts ready repositories directly.
 */
package com.renvavex.app.navigation;

import com.renvavex.core.repository.ProductRepository;
import com.renvavex.core.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public SearchResultsViewModel_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Each call asks both providers again and constructs a new view model; nothing is cached here.
    return newInstance(searchFilterRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static SearchResultsViewModel_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new SearchResultsViewModel_Factory(searchFilterRepositoryProvider, productRepositoryProvider);
  }

  public static SearchResultsViewModel newInstance(SearchFilterRepository searchFilterRepository,
      ProductRepository productRepository) {
    return new SearchResultsViewModel(searchFilterRepository, productRepository);
  }
}
