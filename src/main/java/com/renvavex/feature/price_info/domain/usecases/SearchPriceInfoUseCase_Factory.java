/*
 * Builds SearchPriceInfoUseCase objects for Dagger by constructing one per get() around a
 * repository taken from the provider. newInstance offers the same construction without a provider.
 */
package com.renvavex.feature.price_info.domain.usecases;

import com.renvavex.core.repository.PriceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPriceInfoUseCase_Factory implements Factory<SearchPriceInfoUseCase> {
  /**
   * Called on every get(); the factory keeps no repository of its own.
   */
  private final Provider<PriceInfoRepository> repositoryProvider;

  public SearchPriceInfoUseCase_Factory(Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPriceInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchPriceInfoUseCase_Factory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new SearchPriceInfoUseCase_Factory(repositoryProvider);
  }

  public static SearchPriceInfoUseCase newInstance(PriceInfoRepository repository) {
    return new SearchPriceInfoUseCase(repository);
  }
}
