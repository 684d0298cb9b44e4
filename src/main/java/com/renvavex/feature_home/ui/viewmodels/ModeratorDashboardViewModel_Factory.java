/*
 * Creates ModeratorDashboardViewModel instances for Dagger. The factory holds a
 * ModeratorRepository provider, and each get asks it for a repository and hands that to
 * newInstance, which calls the view model's constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.repository.ModeratorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModeratorDashboardViewModel_Factory implements Factory<ModeratorDashboardViewModel> {
  private final Provider<ModeratorRepository> moderatorRepositoryProvider;

  public ModeratorDashboardViewModel_Factory(
      Provider<ModeratorRepository> moderatorRepositoryProvider) {
    this.moderatorRepositoryProvider = moderatorRepositoryProvider;
  }

  @Override
  public ModeratorDashboardViewModel get() {
    // Builds a new view model on every call, and fetches the repository only now, not when the
    // factory is made.
    return newInstance(moderatorRepositoryProvider.get());
  }

  public static ModeratorDashboardViewModel_Factory create(
      Provider<ModeratorRepository> moderatorRepositoryProvider) {
    return new ModeratorDashboardViewModel_Factory(moderatorRepositoryProvider);
  }

  public static ModeratorDashboardViewModel newInstance(ModeratorRepository moderatorRepository) {
    return new ModeratorDashboardViewModel(moderatorRepository);
  }
}
