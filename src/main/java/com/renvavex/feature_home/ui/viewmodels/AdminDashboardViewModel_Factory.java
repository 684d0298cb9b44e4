/*
 * Creates AdminDashboardViewModel objects for Dagger from a UserRepository and a
 * RevenueRepository. Both are held as providers and resolved only when get() is called, so each
 * call can receive whatever instances those providers supply at that moment.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.repository.RevenueRepository;
import com.renvavex.core.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminDashboardViewModel_Factory implements Factory<AdminDashboardViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RevenueRepository> revenueRepositoryProvider;

  public AdminDashboardViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.revenueRepositoryProvider = revenueRepositoryProvider;
  }

  @Override
  public AdminDashboardViewModel get() {
    // Java evaluates the arguments left to right, so the user repository is fetched before the
    // revenue repository. If either provider throws, no view model is built, and each successful
    // call yields a new one.
    return newInstance(userRepositoryProvider.get(), revenueRepositoryProvider.get());
  }

  public static AdminDashboardViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RevenueRepository> revenueRepositoryProvider) {
    // The providers are stored as given, and nothing is resolved until get() runs.
    return new AdminDashboardViewModel_Factory(userRepositoryProvider, revenueRepositoryProvider);
  }

  public static AdminDashboardViewModel newInstance(UserRepository userRepository,
      RevenueRepository revenueRepository) {
    return new AdminDashboardViewModel(userRepository, revenueRepository);
  }
}
