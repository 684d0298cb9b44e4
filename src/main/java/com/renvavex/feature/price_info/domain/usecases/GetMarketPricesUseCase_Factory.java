/*
 * Builds GetMarketPricesUseCase objects for Dagger. get() asks the provider for a repository and
 * passes it to newInstance, which calls the constructor, so each get() returns a fresh use case.
 */
package com.renvavex.feature.price_info.domain.usecases;

import com.renvavex.core.repository.PriceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMarketPricesUseCase_Factory implements Factory<GetMarketPricesUseCase> {
  /**
   * Looked up again on each get() rather than captured once at construction.
   */
  private final Provider<PriceInfoRepository> repositoryProvider;

  public GetMarketPricesUseCase_Factory(Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMarketPricesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMarketPricesUseCase_Factory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new GetMarketPricesUseCase_Factory(repositoryProvider);
  }

  public static GetMarketPricesUseCase newInstance(PriceInfoRepository repository) {
    return new GetMarketPricesUseCase(repository);
  }
}
