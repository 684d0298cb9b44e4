/*
 * Creates BusinessProfileViewModel for Dagger from three providers: a user repository, a user
 * profile repository and an EidService. The constructor stores the providers. Each get() takes one
 * value from each provider and passes them to newInstance(), which calls the view model
 * constructor.
 */
package com.renvavex.feature_profile.ui.screens;

import com.renvavex.core.domain.services.EidService;
import com.renvavex.core.repository.UserProfileRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessProfileViewModel_Factory implements Factory<BusinessProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<EidService> eidServiceProvider;

  public BusinessProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EidService> eidServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.eidServiceProvider = eidServiceProvider;
  }

  @Override
  public BusinessProfileViewModel get() {
    // Every call asks each provider again and returns a new view model. Whether its dependencies
    // are shared instances depends on how the providers are scoped, not on this factory.
    return newInstance(userRepositoryProvider.get(), userProfileRepositoryProvider.get(), eidServiceProvider.get());
  }

  public static BusinessProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<EidService> eidServiceProvider) {
    return new BusinessProfileViewModel_Factory(userRepositoryProvider, userProfileRepositoryProvider, eidServiceProvider);
  }

  /**
   * Argument order must match the view model constructor: user repository, user profile
   * repository, then EidService.
   */
  public static BusinessProfileViewModel newInstance(UserRepository userRepository,
      UserProfileRepository userProfileRepository, EidService eidService) {
    return new BusinessProfileViewModel(userRepository, userProfileRepository, eidService);
  }
}
