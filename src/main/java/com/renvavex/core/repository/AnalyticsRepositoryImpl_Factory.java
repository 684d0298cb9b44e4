/*
 * Creates AnalyticsRepositoryImpl from an analytics DAO provider and an AnalyticsManager provider.
 * create only captures the two providers. get resolves the DAO and then the manager on each call
 * and passes both to newInstance, so every get returns a newly constructed repository.
 */
package com.renvavex.core.repository;

import com.renvavex.core.analytics.AnalyticsManager;
import com.renvavex.core.database.dao.AnalyticsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  private final Provider<AnalyticsDao> analyticsDaoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<AnalyticsDao> analyticsDaoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsDaoProvider = analyticsDaoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    return newInstance(analyticsDaoProvider.get(), analyticsManagerProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(Provider<AnalyticsDao> analyticsDaoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AnalyticsRepositoryImpl_Factory(analyticsDaoProvider, analyticsManagerProvider);
  }

  /**
   * Takes the DAO and the manager in constructor order, for callers that already have both
   * objects.
   */
  public static AnalyticsRepositoryImpl newInstance(AnalyticsDao analyticsDao,
      AnalyticsManager analyticsManager) {
    return new AnalyticsRepositoryImpl(analyticsDao, analyticsManager);
  }
}
