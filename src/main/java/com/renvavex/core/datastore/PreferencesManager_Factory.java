/*
 * Wraps a SharedPreferences provider and builds a fresh PreferencesManager on each get() by
 * passing the current SharedPreferences to the PreferencesManager constructor through newInstance.
 * Unlike the AppModule-based factory for the same type, this path calls the constructor directly
 * and does no null check on the result.
 */
package com.renvavex.core.datastore;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferencesManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesManager_Factory(sharedPreferencesProvider);
  }

  public static PreferencesManager newInstance(SharedPreferences sharedPreferences) {
    return new PreferencesManager(sharedPreferences);
  }
}
