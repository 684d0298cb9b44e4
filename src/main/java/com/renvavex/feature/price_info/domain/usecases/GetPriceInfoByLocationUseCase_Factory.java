/*
 * Builds GetPriceInfoByLocationUseCase objects for Dagger. get() takes a repository from the
 * provider and hands it to newInstance, which invokes the constructor, so every call yields a new
 * use case instance.
 */
package com.renvavex.feature.price_info.domain.usecases;

import com.renvavex.core.repository.PriceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPriceInfoByLocationUseCase_Factory implements Factory<GetPriceInfoByLocationUseCase> {
  /**
   * Fetched per get(), so the repository instance that each use case sees follows the provider's
   * scoping.
   */
  private final Provider<PriceInfoRepository> repositoryProvider;

  public GetPriceInfoByLocationUseCase_Factory(Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPriceInfoByLocationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPriceInfoByLocationUseCase_Factory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new GetPriceInfoByLocationUseCase_Factory(repositoryProvider);
  }

  public static GetPriceInfoByLocationUseCase newInstance(PriceInfoRepository repository) {
    return new GetPriceInfoByLocationUseCase(repository);
  }
}
