/*
 * Creates RunBuyerMatchingUseCase objects from two injected dependencies, a RemoteDataSource and
 * an AIMatchRepository, each supplied through its own Dagger provider. Both providers stay
 * unresolved until get(), which reads them and passes the pair through newInstance to the
 * constructor.
 */
package com.renvavex.feature.ai_matching.domain.usecases;

import com.renvavex.core.datasource.RemoteDataSource;
import com.renvavex.core.repository.AIMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunBuyerMatchingUseCase_Factory implements Factory<RunBuyerMatchingUseCase> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<AIMatchRepository> aiMatchRepositoryProvider;

  public RunBuyerMatchingUseCase_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.aiMatchRepositoryProvider = aiMatchRepositoryProvider;
  }

  @Override
  public RunBuyerMatchingUseCase get() {
    // Arguments are evaluated left to right, so the remote data source is fetched before the
    // repository on every call.
    return newInstance(remoteDataSourceProvider.get(), aiMatchRepositoryProvider.get());
  }

  public static RunBuyerMatchingUseCase_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    return new RunBuyerMatchingUseCase_Factory(remoteDataSourceProvider, aiMatchRepositoryProvider);
  }

  public static RunBuyerMatchingUseCase newInstance(RemoteDataSource remoteDataSource,
      AIMatchRepository aiMatchRepository) {
    // The argument order follows the constructor's parameter list, with the data source first and
    // the repository second.
    return new RunBuyerMatchingUseCase(remoteDataSource, aiMatchRepository);
  }
}
