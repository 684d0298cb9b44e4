/*
 * Builds MarketReportsViewModel objects for Dagger. The view model receives a PriceInfoDao
 * directly, taken from the stored provider on each get() call and passed through newInstance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.database.dao.PriceInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketReportsViewModel_Factory implements Factory<MarketReportsViewModel> {
  /**
   * Held as a provider, so the DAO is requested only when a view model is constructed, not when
   * the factory is created.
   */
  private final Provider<PriceInfoDao> priceInfoDaoProvider;

  public MarketReportsViewModel_Factory(Provider<PriceInfoDao> priceInfoDaoProvider) {
    this.priceInfoDaoProvider = priceInfoDaoProvider;
  }

  @Override
  public MarketReportsViewModel get() {
    // Every call resolves the provider again and yields a new MarketReportsViewModel.
    return newInstance(priceInfoDaoProvider.get());
  }

  public static MarketReportsViewModel_Factory create(Provider<PriceInfoDao> priceInfoDaoProvider) {
    return new MarketReportsViewModel_Factory(priceInfoDaoProvider);
  }

  public static MarketReportsViewModel newInstance(PriceInfoDao priceInfoDao) {
    return new MarketReportsViewModel(priceInfoDao);
  }
}
