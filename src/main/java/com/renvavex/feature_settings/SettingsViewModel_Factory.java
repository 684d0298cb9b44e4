/*
 * Builds SettingsViewModel objects for Dagger from a user repository and an app config repository.
 * The constructor only stores the two Providers. get() resolves both and passes them to
 * newInstance, the one place here that calls the view model constructor.
 */
package com.renvavex.feature_settings;

import com.renvavex.core.repository.AppConfigRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public SettingsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are asked again on every call, so each get() builds a new view model from
    // whatever they return at that moment.
    return newInstance(userRepositoryProvider.get(), appConfigRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new SettingsViewModel_Factory(userRepositoryProvider, appConfigRepositoryProvider);
  }

  public static SettingsViewModel newInstance(UserRepository userRepository,
      AppConfigRepository appConfigRepository) {
    return new SettingsViewModel(userRepository, appConfigRepository);
  }
}
