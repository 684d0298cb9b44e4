/*
 * Builds RevenueAnalyticsViewModel instances for Dagger: create() stores a RevenueRepository
 * provider, and each get() asks it for a repository and passes that to the static newInstance,
 * which calls the constructor.
 */
package com.renvavex.feature.revenue.ui.viewmodels;

import com.renvavex.core.repository.RevenueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevenueAnalyticsViewModel_Factory implements Factory<RevenueAnalyticsViewModel> {
  private final Provider<RevenueRepository> revenueRepositoryProvider;

  public RevenueAnalyticsViewModel_Factory(
      Provider<RevenueRepository> revenueRepositoryProvider) {
    this.revenueRepositoryProvider = revenueRepositoryProvider;
  }

  @Override
  public RevenueAnalyticsViewModel get() {
    // A fresh provider lookup and a new view model on every call; this factory keeps no instance.
    return newInstance(revenueRepositoryProvider.get());
  }

  public static RevenueAnalyticsViewModel_Factory create(
      Provider<RevenueRepository> revenueRepositoryProvider) {
    return new RevenueAnalyticsViewModel_Factory(revenueRepositoryProvider);
  }

  /**
   * Static entry point for callers that already have a repository.
   */
  public static RevenueAnalyticsViewModel newInstance(RevenueRepository revenueRepository) {
    return new RevenueAnalyticsViewModel(revenueRepository);
  }
}
