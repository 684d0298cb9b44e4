/*
 * Fills the userRepository and syncManager fields of an existing RenvavexFcmService. It pulls one
 * value from each provider held since construction. injectMembers fetches both values and hands
 * them to the static setters, which callers can also use directly with ready-made values.
 */
package com.renvavex.app.fcm;

import com.renvavex.core.repository.UserRepository;
import com.renvavex.core.sync.SyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RenvavexFcmService fields by direct assignment, so those fields cannot be private.
 */
public final class RenvavexFcmService_MembersInjector implements MembersInjector<RenvavexFcmService> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  public RenvavexFcmService_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SyncManager> syncManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  public static MembersInjector<RenvavexFcmService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncManager> syncManagerProvider) {
    return new RenvavexFcmService_MembersInjector(userRepositoryProvider, syncManagerProvider);
  }

  @Override
  public void injectMembers(RenvavexFcmService instance) {
    // The user repository is set before the sync manager, and each provider is queried once per
    // injectMembers call.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
  }

  public static void injectUserRepository(RenvavexFcmService instance,
      UserRepository userRepository) {
    // Overwrites any earlier value, so a second injectMembers call replaces both fields.
    instance.userRepository = userRepository;
  }

  public static void injectSyncManager(RenvavexFcmService instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }
}
