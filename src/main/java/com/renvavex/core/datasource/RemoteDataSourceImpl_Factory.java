/*
 * Supplies RemoteDataSourceImpl objects to Dagger, each built around whatever LocalDataSource the
 * stored provider returns when get() runs. create() and the constructor only capture that
 * provider, newInstance does the construction, and no instance is kept between calls.
 */
package com.renvavex.core.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceImpl_Factory implements Factory<RemoteDataSourceImpl> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public RemoteDataSourceImpl_Factory(Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public RemoteDataSourceImpl get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static RemoteDataSourceImpl_Factory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new RemoteDataSourceImpl_Factory(localDataSourceProvider);
  }

  public static RemoteDataSourceImpl newInstance(LocalDataSource localDataSource) {
    return new RemoteDataSourceImpl(localDataSource);
  }
}
