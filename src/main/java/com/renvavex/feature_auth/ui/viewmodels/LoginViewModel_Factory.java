/*
 * Builds LoginViewModel for Dagger from three providers: the auth repository, the user repository
 * and the preferences manager. create() only stores the providers, so no dependency is resolved
 * until get() runs. get() then resolves all three and forwards them, in that order, to
 * newInstance, which calls the constructor.
 */
package com.renvavex.feature_auth.ui.viewmodels;

import com.renvavex.core.datastore.PreferencesManager;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature_auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached here, so every call yields a new LoginViewModel with freshly resolved
    // dependencies. How long that view model lives is decided by the caller of get().
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Static entry point in place of the constructor, taking the same three providers in the same
   * order.
   */
  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, userRepositoryProvider, preferencesManagerProvider);
  }

  public static LoginViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, PreferencesManager preferencesManager) {
    return new LoginViewModel(authRepository, userRepository, preferencesManager);
  }
}
