/*
 * Creates SupportTicketsViewModel instances for Dagger. The factory holds a ModeratorRepository
 * provider, and each get fetches a repository from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.repository.ModeratorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportTicketsViewModel_Factory implements Factory<SupportTicketsViewModel> {
  private final Provider<ModeratorRepository> moderatorRepositoryProvider;

  public SupportTicketsViewModel_Factory(
      Provider<ModeratorRepository> moderatorRepositoryProvider) {
    this.moderatorRepositoryProvider = moderatorRepositoryProvider;
  }

  @Override
  public SupportTicketsViewModel get() {
    // Builds a new view model on every call, asking the provider for the repository only at this
    // point.
    return newInstance(moderatorRepositoryProvider.get());
  }

  public static SupportTicketsViewModel_Factory create(
      Provider<ModeratorRepository> moderatorRepositoryProvider) {
    return new SupportTicketsViewModel_Factory(moderatorRepositoryProvider);
  }

  public static SupportTicketsViewModel newInstance(ModeratorRepository moderatorRepository) {
    return new SupportTicketsViewModel(moderatorRepository);
  }
}
