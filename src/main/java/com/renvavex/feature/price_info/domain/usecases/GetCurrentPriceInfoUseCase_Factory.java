/*
 * Builds GetCurrentPriceInfoUseCase objects for Dagger. Each get() fetches a PriceInfoRepository
 * from the provider and constructs a new use case through newInstance, which code holding a
 * repository can also call directly.
 */
package com.renvavex.feature.price_info.domain.usecases;

import com.renvavex.core.repository.PriceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentPriceInfoUseCase_Factory implements Factory<GetCurrentPriceInfoUseCase> {
  /**
   * Read on every get(), so whether calls share one repository depends on this provider.
   */
  private final Provider<PriceInfoRepository> repositoryProvider;

  public GetCurrentPriceInfoUseCase_Factory(Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentPriceInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCurrentPriceInfoUseCase_Factory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new GetCurrentPriceInfoUseCase_Factory(repositoryProvider);
  }

  public static GetCurrentPriceInfoUseCase newInstance(PriceInfoRepository repository) {
    return new GetCurrentPriceInfoUseCase(repository);
  }
}
