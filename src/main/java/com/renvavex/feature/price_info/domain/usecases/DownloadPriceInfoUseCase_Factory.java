/*
 * Builds DownloadPriceInfoUseCase objects for Dagger by calling its constructor with a repository
 * fetched from the provider on each get(). newInstance is the static path for code that already
 * holds a repository.
 */
package com.renvavex.feature.price_info.domain.usecases;

import com.renvavex.core.repository.PriceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPriceInfoUseCase_Factory implements Factory<DownloadPriceInfoUseCase> {
  /**
   * Queried once per get(), so the repository's lifetime is set by whoever supplies this provider.
   */
  private final Provider<PriceInfoRepository> repositoryProvider;

  public DownloadPriceInfoUseCase_Factory(Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadPriceInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DownloadPriceInfoUseCase_Factory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new DownloadPriceInfoUseCase_Factory(repositoryProvider);
  }

  public static DownloadPriceInfoUseCase newInstance(PriceInfoRepository repository) {
    return new DownloadPriceInfoUseCase(repository);
  }
}
