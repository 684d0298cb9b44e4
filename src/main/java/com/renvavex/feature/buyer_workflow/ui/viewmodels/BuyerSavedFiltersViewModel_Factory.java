/*
 * Creates a BuyerSavedFiltersViewModel from a single SearchFilterRepository provider. get()
 * resolves that provider and calls newInstance, so each call returns a new view model.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import com.renvavex.core.repository.SearchFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerSavedFiltersViewModel_Factory implements Factory<BuyerSavedFiltersViewModel> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public BuyerSavedFiltersViewModel_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public BuyerSavedFiltersViewModel get() {
    // The provider is consulted on every call, so the view model receives whatever instance that
    // provider's scope yields.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  public static BuyerSavedFiltersViewModel_Factory create(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new BuyerSavedFiltersViewModel_Factory(searchFilterRepositoryProvider);
  }

  public static BuyerSavedFiltersViewModel newInstance(
      SearchFilterRepository searchFilterRepository) {
    return new BuyerSavedFiltersViewModel(searchFilterRepository);
  }
}
