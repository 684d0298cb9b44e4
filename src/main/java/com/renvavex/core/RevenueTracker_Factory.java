/*
 * Builds RevenueTracker instances for Dagger from an AnalyticsHelper provider and a
 * RevenueRepository provider. get fetches one value from each provider and hands both to
 * newInstance, which calls the constructor. create wraps providers in a factory, and newInstance
 * accepts ready values directly.
 */
package com.renvavex.core;

import com.renvavex.core.analytics.AnalyticsHelper;
import com.renvavex.core.repository.RevenueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevenueTracker_Factory implements Factory<RevenueTracker> {
  private final Provider<AnalyticsHelper> analyticsProvider;

  private final Provider<RevenueRepository> revenueRepositoryProvider;

  public RevenueTracker_Factory(Provider<AnalyticsHelper> analyticsProvider,
      Provider<RevenueRepository> revenueRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.revenueRepositoryProvider = revenueRepositoryProvider;
  }

  @Override
  public RevenueTracker get() {
    // Both providers are asked again on every call, and a new RevenueTracker is constructed each
    // time.
    return newInstance(analyticsProvider.get(), revenueRepositoryProvider.get());
  }

  public static RevenueTracker_Factory create(Provider<AnalyticsHelper> analyticsProvider,
      Provider<RevenueRepository> revenueRepositoryProvider) {
    return new RevenueTracker_Factory(analyticsProvider, revenueRepositoryProvider);
  }

  public static RevenueTracker newInstance(AnalyticsHelper analytics,
      RevenueRepository revenueRepository) {
    return new RevenueTracker(analytics, revenueRepository);
  }
}
