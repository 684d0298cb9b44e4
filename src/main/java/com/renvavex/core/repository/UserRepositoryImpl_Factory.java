/*
 * Builds UserRepositoryImpl for Dagger from three providers: a UserDao, an ApiService and a
 * PreferencesManager. get() resolves each provider at call time and passes the results to
 * newInstance, the only place the constructor is called. create wraps three providers in a new
 * factory. The factory keeps only its final provider references, so whether two repositories share
 * a dependency depends on that provider's scope.
 */
package com.renvavex.core.repository;

import com.renvavex.core.database.dao.UserDao;
import com.renvavex.core.datastore.PreferencesManager;
import com.renvavex.core.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public UserRepositoryImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.userDaoProvider = userDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the DAO is resolved before the API service
    // and the preferences manager. If one provider throws, the later providers are never called.
    return newInstance(userDaoProvider.get(), apiServiceProvider.get(), preferencesManagerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new UserRepositoryImpl_Factory(userDaoProvider, apiServiceProvider, preferencesManagerProvider);
  }

  public static UserRepositoryImpl newInstance(UserDao userDao, ApiService apiService,
      PreferencesManager preferencesManager) {
    return new UserRepositoryImpl(userDao, apiService, preferencesManager);
  }
}
