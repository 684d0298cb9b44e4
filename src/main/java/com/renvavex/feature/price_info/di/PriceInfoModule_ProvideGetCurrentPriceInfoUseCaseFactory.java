/*
 * Supplies GetCurrentPriceInfoUseCase instances to Dagger. get() fetches a repository from the
 * provider on every call and delegates to PriceInfoModule.INSTANCE's provider method, which means
 * this factory holds no state besides the provider itself.
 */
package com.renvavex.feature.price_info.di;

import com.renvavex.core.repository.PriceInfoRepository;
import com.renvavex.feature.price_info.domain.usecases.GetCurrentPriceInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceInfoModule_ProvideGetCurrentPriceInfoUseCaseFactory implements Factory<GetCurrentPriceInfoUseCase> {
  private final Provider<PriceInfoRepository> repositoryProvider;

  public PriceInfoModule_ProvideGetCurrentPriceInfoUseCaseFactory(
      Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentPriceInfoUseCase get() {
    return provideGetCurrentPriceInfoUseCase(repositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the repository is not created until get().
   */
  public static PriceInfoModule_ProvideGetCurrentPriceInfoUseCaseFactory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new PriceInfoModule_ProvideGetCurrentPriceInfoUseCaseFactory(repositoryProvider);
  }

  public static GetCurrentPriceInfoUseCase provideGetCurrentPriceInfoUseCase(
      PriceInfoRepository repository) {
    // Rejects a null result from the module with a NullPointerException instead of handing it on.
    return Preconditions.checkNotNullFromProvides(PriceInfoModule.INSTANCE.provideGetCurrentPriceInfoUseCase(repository));
  }
}
