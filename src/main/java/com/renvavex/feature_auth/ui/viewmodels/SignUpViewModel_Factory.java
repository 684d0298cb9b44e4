/*
 * Builds SignUpViewModel for Dagger from three providers: the auth repository, the user repository
 * and the location repository. create() only stores the providers. Each get() resolves all three
 * and passes them, in that order, to newInstance, which calls the constructor.
 */
package com.renvavex.feature_auth.ui.viewmodels;

import com.renvavex.core.repository.LocationRepository;
import com.renvavex.core.repository.UserRepository;
import com.renvavex.feature_auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public SignUpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // No instance is cached, so every call returns a new SignUpViewModel with freshly resolved
    // dependencies.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  /**
   * Static entry point in place of the constructor; the provider order matches the constructor's
   * parameters.
   */
  public static SignUpViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SignUpViewModel_Factory(authRepositoryProvider, userRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without providers.
   */
  public static SignUpViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, LocationRepository locationRepository) {
    return new SignUpViewModel(authRepository, userRepository, locationRepository);
  }
}
