/*
 * Builds AdminPaymentsViewModel objects for Dagger. The view model receives a PaymentDao directly,
 * taken from the stored provider on each get() call and passed through newInstance.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.database.dao.PaymentDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminPaymentsViewModel_Factory implements Factory<AdminPaymentsViewModel> {
  /**
   * Resolved lazily, so the DAO is not requested until a view model is constructed.
   */
  private final Provider<PaymentDao> paymentDaoProvider;

  public AdminPaymentsViewModel_Factory(Provider<PaymentDao> paymentDaoProvider) {
    this.paymentDaoProvider = paymentDaoProvider;
  }

  @Override
  public AdminPaymentsViewModel get() {
    // A new AdminPaymentsViewModel is returned on every call.
    return newInstance(paymentDaoProvider.get());
  }

  public static AdminPaymentsViewModel_Factory create(Provider<PaymentDao> paymentDaoProvider) {
    return new AdminPaymentsViewModel_Factory(paymentDaoProvider);
  }

  public static AdminPaymentsViewModel newInstance(PaymentDao paymentDao) {
    return new AdminPaymentsViewModel(paymentDao);
  }
}
