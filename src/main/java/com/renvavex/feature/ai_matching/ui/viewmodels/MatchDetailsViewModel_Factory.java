/*
 * Builds MatchDetailsViewModel from a match repository, a chat repository and a SavedStateHandle,
 * each held as a Provider. The constructor and create only store the providers. Each get resolves
 * all three and passes them to newInstance, which calls the view model constructor.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.core.repository.AIMatchRepository;
import com.renvavex.core.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchDetailsViewModel_Factory implements Factory<MatchDetailsViewModel> {
  private final Provider<AIMatchRepository> matchRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Holds the SavedStateHandle as a provider like the repositories, so it is fetched for each view
   * model rather than once per factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MatchDetailsViewModel_Factory(Provider<AIMatchRepository> matchRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the providers in the order match repository, chat repository and saved state, which
   * must match the parameter order of newInstance. A new handle or repository instance may be
   * returned on every call, depending on what each provider does.
   */
  @Override
  public MatchDetailsViewModel get() {
    return newInstance(matchRepositoryProvider.get(), chatRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MatchDetailsViewModel_Factory create(
      Provider<AIMatchRepository> matchRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MatchDetailsViewModel_Factory(matchRepositoryProvider, chatRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready instances, including the SavedStateHandle, so a caller can build the view model
   * with a handle it created itself.
   */
  public static MatchDetailsViewModel newInstance(AIMatchRepository matchRepository,
      ChatRepository chatRepository, SavedStateHandle savedStateHandle) {
    return new MatchDetailsViewModel(matchRepository, chatRepository, savedStateHandle);
  }
}
