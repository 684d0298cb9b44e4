/*
 * Creates RunSupplierMatchingUseCase objects from a RemoteDataSource and an AIMatchRepository,
 * each reached through a separate Dagger provider. The factory stores both providers at
 * construction, and get() resolves them and builds the use case through newInstance, which also
 * accepts the two objects directly.
 */
package com.renvavex.feature.ai_matching.domain.usecases;

import com.renvavex.core.datasource.RemoteDataSource;
import com.renvavex.core.repository.AIMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunSupplierMatchingUseCase_Factory implements Factory<RunSupplierMatchingUseCase> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<AIMatchRepository> aiMatchRepositoryProvider;

  public RunSupplierMatchingUseCase_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.aiMatchRepositoryProvider = aiMatchRepositoryProvider;
  }

  @Override
  public RunSupplierMatchingUseCase get() {
    // Java evaluates arguments left to right, so the data source provider is called first, and
    // each call yields a new use case.
    return newInstance(remoteDataSourceProvider.get(), aiMatchRepositoryProvider.get());
  }

  public static RunSupplierMatchingUseCase_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<AIMatchRepository> aiMatchRepositoryProvider) {
    return new RunSupplierMatchingUseCase_Factory(remoteDataSourceProvider, aiMatchRepositoryProvider);
  }

  public static RunSupplierMatchingUseCase newInstance(RemoteDataSource remoteDataSource,
      AIMatchRepository aiMatchRepository) {
    // The two arguments reach the constructor by position, with the data source first and the
    // repository second.
    return new RunSupplierMatchingUseCase(remoteDataSource, aiMatchRepository);
  }
}
