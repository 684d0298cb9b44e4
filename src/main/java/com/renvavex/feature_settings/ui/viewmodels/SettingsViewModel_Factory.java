/*
 * Supplies Dagger with the ui.viewmodels SettingsViewModel, built from a user repository, a
 * PreferencesManager and an EidService. Three Providers are stored at construction. get() resolves
 * them and passes the results to newInstance, which calls the view model constructor. create() is
 * a static way to build the factory from the same three providers.
 */
package com.renvavex.feature_settings.ui.viewmodels;

import com.renvavex.core.datastore.PreferencesManager;
import com.renvavex.core.domain.services.EidService;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same simple name as com.renvavex.feature_settings.SettingsViewModel_Factory, and it builds a
 * different SettingsViewModel with other dependencies.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EidService> eidServiceProvider;

  public SettingsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EidService> eidServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eidServiceProvider = eidServiceProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates the arguments left to right, so the user repository provider is asked first.
    // If any provider throws, the ones after it are not asked and no view model is built.
    return newInstance(userRepositoryProvider.get(), preferencesManagerProvider.get(), eidServiceProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EidService> eidServiceProvider) {
    return new SettingsViewModel_Factory(userRepositoryProvider, preferencesManagerProvider, eidServiceProvider);
  }

  public static SettingsViewModel newInstance(UserRepository userRepository,
      PreferencesManager preferencesManager, EidService eidService) {
    return new SettingsViewModel(userRepository, preferencesManager, eidService);
  }
}
