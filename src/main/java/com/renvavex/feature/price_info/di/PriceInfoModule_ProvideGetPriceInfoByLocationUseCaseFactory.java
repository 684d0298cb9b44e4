/*
 * Supplies GetPriceInfoByLocationUseCase instances to Dagger. Every get() asks the stored provider
 * for a PriceInfoRepository and forwards it to the module's provider method. The module is reached
 * through its single INSTANCE, and the factory itself caches no result.
 */
package com.renvavex.feature.price_info.di;

import com.renvavex.core.repository.PriceInfoRepository;
import com.renvavex.feature.price_info.domain.usecases.GetPriceInfoByLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceInfoModule_ProvideGetPriceInfoByLocationUseCaseFactory implements Factory<GetPriceInfoByLocationUseCase> {
  private final Provider<PriceInfoRepository> repositoryProvider;

  public PriceInfoModule_ProvideGetPriceInfoByLocationUseCaseFactory(
      Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPriceInfoByLocationUseCase get() {
    return provideGetPriceInfoByLocationUseCase(repositoryProvider.get());
  }

  /**
   * Storing the provider defers repository creation until the first get().
   */
  public static PriceInfoModule_ProvideGetPriceInfoByLocationUseCaseFactory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new PriceInfoModule_ProvideGetPriceInfoByLocationUseCaseFactory(repositoryProvider);
  }

  public static GetPriceInfoByLocationUseCase provideGetPriceInfoByLocationUseCase(
      PriceInfoRepository repository) {
    // A null returned by the module method fails here with a NullPointerException, so the use case
    // is never null downstream.
    return Preconditions.checkNotNullFromProvides(PriceInfoModule.INSTANCE.provideGetPriceInfoByLocationUseCase(repository));
  }
}
