/*
 * Supplies SearchPriceInfoUseCase instances to Dagger. get() pulls a repository from the provider
 * each time and hands it to PriceInfoModule.INSTANCE's provider method, so any reuse of objects is
 * decided by that method and by the provider, not by this class.
 */
package com.renvavex.feature.price_info.di;

import com.renvavex.core.repository.PriceInfoRepository;
import com.renvavex.feature.price_info.domain.usecases.SearchPriceInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceInfoModule_ProvideSearchPriceInfoUseCaseFactory implements Factory<SearchPriceInfoUseCase> {
  private final Provider<PriceInfoRepository> repositoryProvider;

  public PriceInfoModule_ProvideSearchPriceInfoUseCaseFactory(
      Provider<PriceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPriceInfoUseCase get() {
    return provideSearchPriceInfoUseCase(repositoryProvider.get());
  }

  /**
   * Only keeps the provider; no repository is obtained until get().
   */
  public static PriceInfoModule_ProvideSearchPriceInfoUseCaseFactory create(
      Provider<PriceInfoRepository> repositoryProvider) {
    return new PriceInfoModule_ProvideSearchPriceInfoUseCaseFactory(repositoryProvider);
  }

  public static SearchPriceInfoUseCase provideSearchPriceInfoUseCase(
      PriceInfoRepository repository) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(PriceInfoModule.INSTANCE.provideSearchPriceInfoUseCase(repository));
  }
}
