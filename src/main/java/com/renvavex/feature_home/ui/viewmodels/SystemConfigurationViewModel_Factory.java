/*
 * Creates SystemConfigurationViewModel instances for Dagger. The factory holds an
 * AppConfigRepository provider, and each get fetches a repository from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.repository.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemConfigurationViewModel_Factory implements Factory<SystemConfigurationViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public SystemConfigurationViewModel_Factory(
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public SystemConfigurationViewModel get() {
    // Makes a new view model per call, and looks up the repository only when get runs.
    return newInstance(appConfigRepositoryProvider.get());
  }

  public static SystemConfigurationViewModel_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new SystemConfigurationViewModel_Factory(appConfigRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds.
   */
  public static SystemConfigurationViewModel newInstance(AppConfigRepository appConfigRepository) {
    return new SystemConfigurationViewModel(appConfigRepository);
  }
}
