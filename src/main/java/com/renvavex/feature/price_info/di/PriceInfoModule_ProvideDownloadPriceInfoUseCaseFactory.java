/*
 * Supplies DownloadPriceInfoUseCase instances to Dagger. Each get() takes a PriceInfoRepository
 * from the stored provider and passes it to the provider method on the PriceInfoModule singleton.
 * Nothing is cached here, so each call returns whatever that module method returns.
 */
package com.renvavex.feature.price_info.di;

import com.renvavex.core.repository.PriceInfoRepository;
import com.renvavex.feature.price_info.domain.usecases.DownloadPriceInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceInfoModule_ProvideDownloadPriceInfoUseCaseFactory implements Factory<DownloadPriceInfoUseCase> {
  private final Provider<PriceInfoRepository> repositoryProvider;

  public PriceInfoModule_ProvideDownloadPriceInfoUseCaseFactory(
      Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadPriceInfoUseCase get() {
    return provideDownloadPriceInfoUseCase(repositoryProvider.get());
  }

  /**
   * The provider is only stored here; it is first queried when get() runs.
   */
  public static PriceInfoModule_ProvideDownloadPriceInfoUseCaseFactory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new PriceInfoModule_ProvideDownloadPriceInfoUseCaseFactory(repositoryProvider);
  }

  public static DownloadPriceInfoUseCase provideDownloadPriceInfoUseCase(
      PriceInfoRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives null.
    return Preconditions.checkNotNullFromProvides(PriceInfoModule.INSTANCE.provideDownloadPriceInfoUseCase(repository));
  }
}
