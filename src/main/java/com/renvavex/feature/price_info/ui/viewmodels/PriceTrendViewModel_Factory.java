/*
 * Builds PriceTrendViewModel instances for Dagger from a single PriceInfoRepository. get()
 * resolves the stored provider and passes the result to newInstance. create() wraps a provider in
 * a new factory.
 */
package com.renvavex.feature.price_info.ui.viewmodels;

import com.renvavex.core.repository.PriceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceTrendViewModel_Factory implements Factory<PriceTrendViewModel> {
  private final Provider<PriceInfoRepository> priceInfoRepositoryProvider;

  public PriceTrendViewModel_Factory(
      Provider<PriceInfoRepository> priceInfoRepositoryProvider) {
    this.priceInfoRepositoryProvider = priceInfoRepositoryProvider;
  }

  @Override
  public PriceTrendViewModel get() {
    // The repository is fetched on every call, so whether view models share one instance depends
    // on the provider's binding.
    return newInstance(priceInfoRepositoryProvider.get());
  }

  public static PriceTrendViewModel_Factory create(
      Provider<PriceInfoRepository> priceInfoRepositoryProvider) {
    return new PriceTrendViewModel_Factory(priceInfoRepositoryProvider);
  }

  public static PriceTrendViewModel newInstance(PriceInfoRepository priceInfoRepository) {
    return new PriceTrendViewModel(priceInfoRepository);
  }
}
