/*
 * Builds PreferencesManager through AppModule.providePreferencesManager rather than its
 * constructor: get() pulls the current SharedPreferences from the provider and hands it to the
 * module singleton.
 */
package com.renvavex.core.di;

import android.content.SharedPreferences;

import com.renvavex.core.datastore.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePreferencesManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvidePreferencesManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePreferencesManagerFactory(sharedPreferencesProvider);
  }

  public static PreferencesManager providePreferencesManager(SharedPreferences sharedPreferences) {
    // Unlike the constructor-based PreferencesManager factory, this path rejects a null result
    // with NullPointerException. Neither factory chooses between the two; which one a graph uses
    // is decided outside this class.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesManager(sharedPreferences));
  }
}
