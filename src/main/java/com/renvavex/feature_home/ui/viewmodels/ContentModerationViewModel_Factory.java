/*
 * Builds ContentModerationViewModel objects for Dagger from a ModeratorRepository. The repository
 * is held as a provider, fetched anew each time get() runs, and passed through newInstance to the
 * constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.repository.ModeratorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentModerationViewModel_Factory implements Factory<ContentModerationViewModel> {
  /**
   * Kept as a provider rather than a resolved repository, so lookup is deferred until a view model
   * is actually needed.
   */
  private final Provider<ModeratorRepository> moderatorRepositoryProvider;

  public ContentModerationViewModel_Factory(
      Provider<ModeratorRepository> moderatorRepositoryProvider) {
    this.moderatorRepositoryProvider = moderatorRepositoryProvider;
  }

  @Override
  public ContentModerationViewModel get() {
    // Returns a new ContentModerationViewModel on every call. If the provider throws, no view
    // model is built.
    return newInstance(moderatorRepositoryProvider.get());
  }

  public static ContentModerationViewModel_Factory create(
      Provider<ModeratorRepository> moderatorRepositoryProvider) {
    return new ContentModerationViewModel_Factory(moderatorRepositoryProvider);
  }

  public static ContentModerationViewModel newInstance(ModeratorRepository moderatorRepository) {
    return new ContentModerationViewModel(moderatorRepository);
  }
}
