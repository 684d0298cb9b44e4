/*
 * Produces AppConfigRepositoryImpl instances from one AppConfigDao provider. create wraps the
 * provider, and get resolves it on every call before constructing a new repository through
 * newInstance.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.AppConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepositoryImpl_Factory implements Factory<AppConfigRepositoryImpl> {
  private final Provider<AppConfigDao> appConfigDaoProvider;

  public AppConfigRepositoryImpl_Factory(Provider<AppConfigDao> appConfigDaoProvider) {
    this.appConfigDaoProvider = appConfigDaoProvider;
  }

  @Override
  public AppConfigRepositoryImpl get() {
    return newInstance(appConfigDaoProvider.get());
  }

  public static AppConfigRepositoryImpl_Factory create(Provider<AppConfigDao> appConfigDaoProvider) {
    return new AppConfigRepositoryImpl_Factory(appConfigDaoProvider);
  }

  /**
   * Public and static, so the repository can be built from an existing DAO without a provider.
   */
  public static AppConfigRepositoryImpl newInstance(AppConfigDao appConfigDao) {
    return new AppConfigRepositoryImpl(appConfigDao);
  }
}
