/*
 * Supplies a RemoteDataSource to Dagger. It fetches a LocalDataSource from the held provider and
 * passes it to DataSourceModule.INSTANCE.provideRemoteDataSource. The get path and the static
 * provideRemoteDataSource path end in that same module call.
 */
package com.renvavex.app.di;

import com.renvavex.core.datasource.LocalDataSource;
import com.renvavex.core.datasource.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public DataSourceModule_ProvideRemoteDataSourceFactory(
      Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The provider is asked again on every get call, so whether the LocalDataSource is shared
    // depends on that provider's binding.
    return provideRemoteDataSource(localDataSourceProvider.get());
  }

  public static DataSourceModule_ProvideRemoteDataSourceFactory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new DataSourceModule_ProvideRemoteDataSourceFactory(localDataSourceProvider);
  }

  public static RemoteDataSource provideRemoteDataSource(LocalDataSource localDataSource) {
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches a
    // consumer.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideRemoteDataSource(localDataSource));
  }
}
