/*
 * Builds AuditLogsViewModel objects for Dagger. An AnalyticsDao is taken from the stored provider
 * on each get() call and passed straight through newInstance to the constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.database.dao.AnalyticsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuditLogsViewModel_Factory implements Factory<AuditLogsViewModel> {
  /**
   * Kept as a provider, so the DAO is only requested when a view model is built.
   */
  private final Provider<AnalyticsDao> analyticsDaoProvider;

  public AuditLogsViewModel_Factory(Provider<AnalyticsDao> analyticsDaoProvider) {
    this.analyticsDaoProvider = analyticsDaoProvider;
  }

  @Override
  public AuditLogsViewModel get() {
    // Every call resolves the provider again and returns a new AuditLogsViewModel.
    return newInstance(analyticsDaoProvider.get());
  }

  public static AuditLogsViewModel_Factory create(Provider<AnalyticsDao> analyticsDaoProvider) {
    return new AuditLogsViewModel_Factory(analyticsDaoProvider);
  }

  public static AuditLogsViewModel newInstance(AnalyticsDao analyticsDao) {
    return new AuditLogsViewModel(analyticsDao);
  }
}
