/*
 * Builds AnalyticsHelper instances for Dagger from an AnalyticsRepository provider. get fetches
 * one repository and hands it to newInstance, which calls the constructor.
 */
package com.renvavex.core.analytics;

import com.renvavex.core.repository.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public AnalyticsHelper_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // A new AnalyticsHelper is made on each get call, and the provider is asked again each time.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static AnalyticsHelper_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AnalyticsHelper_Factory(analyticsRepositoryProvider);
  }

  public static AnalyticsHelper newInstance(AnalyticsRepository analyticsRepository) {
    return new AnalyticsHelper(analyticsRepository);
  }
}
