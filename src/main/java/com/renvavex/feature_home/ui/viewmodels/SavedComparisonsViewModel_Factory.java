/*
 * Creates SavedComparisonsViewModel instances for Dagger. The factory holds a SearchFilterDao
 * provider, and each get fetches a DAO from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.database.dao.SearchFilterDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedComparisonsViewModel_Factory implements Factory<SavedComparisonsViewModel> {
  private final Provider<SearchFilterDao> searchFilterDaoProvider;

  public SavedComparisonsViewModel_Factory(Provider<SearchFilterDao> searchFilterDaoProvider) {
    this.searchFilterDaoProvider = searchFilterDaoProvider;
  }

  @Override
  public SavedComparisonsViewModel get() {
    // Makes a fresh view model per call, and resolves the DAO here rather than when the factory is
    // built.
    return newInstance(searchFilterDaoProvider.get());
  }

  public static SavedComparisonsViewModel_Factory create(
      Provider<SearchFilterDao> searchFilterDaoProvider) {
    return new SavedComparisonsViewModel_Factory(searchFilterDaoProvider);
  }

  public static SavedComparisonsViewModel newInstance(SearchFilterDao searchFilterDao) {
    return new SavedComparisonsViewModel(searchFilterDao);
  }
}
