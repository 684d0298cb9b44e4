/*
 * Builds PriceComparisonViewModel instances for Dagger: get() asks the stored provider for a
 * PriceInfoRepository and passes it to newInstance, which runs the constructor. create() wraps a
 * provider in a new factory.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import com.renvavex.core.repository.PriceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceComparisonViewModel_Factory implements Factory<PriceComparisonViewModel> {
  private final Provider<PriceInfoRepository> priceInfoRepositoryProvider;

  public PriceComparisonViewModel_Factory(
      Provider<PriceInfoRepository> priceInfoRepositoryProvider) {
    this.priceInfoRepositoryProvider = priceInfoRepositoryProvider;
  }

  @Override
  public PriceComparisonViewModel get() {
    // The provider is queried on every call, so whether two view models share one repository
    // depends on that provider's binding, not on this factory.
    return newInstance(priceInfoRepositoryProvider.get());
  }

  public static PriceComparisonViewModel_Factory create(
      Provider<PriceInfoRepository> priceInfoRepositoryProvider) {
    return new PriceComparisonViewModel_Factory(priceInfoRepositoryProvider);
  }

  public static PriceComparisonViewModel newInstance(PriceInfoRepository priceInfoRepository) {
    return new PriceComparisonViewModel(priceInfoRepository);
  }
}
