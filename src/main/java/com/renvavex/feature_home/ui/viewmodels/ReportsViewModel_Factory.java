/*
 * Creates ReportsViewModel instances for Dagger. The factory keeps one provider for PaymentDao and
 * one for AgreementRepository, and each get pulls a value from both and passes them to
 * newInstance, which calls the constructor.
 */
package com.renvavex.feature_home.ui.viewmodels;

import com.renvavex.core.database.dao.PaymentDao;
import com.renvavex.core.repository.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public ReportsViewModel_Factory(Provider<PaymentDao> paymentDaoProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.paymentDaoProvider = paymentDaoProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public ReportsViewModel get() {
    // The argument order, PaymentDao then AgreementRepository, matches the ReportsViewModel
    // constructor, and both dependencies are fetched on each call.
    return newInstance(paymentDaoProvider.get(), agreementRepositoryProvider.get());
  }

  public static ReportsViewModel_Factory create(Provider<PaymentDao> paymentDaoProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new ReportsViewModel_Factory(paymentDaoProvider, agreementRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly, without
   * providers.
   */
  public static ReportsViewModel newInstance(PaymentDao paymentDao,
      AgreementRepository agreementRepository) {
    return new ReportsViewModel(paymentDao, agreementRepository);
  }
}
