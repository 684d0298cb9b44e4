/*
 * Builds SubscriptionPaymentViewModel for Dagger, pulling a PaymentRepository from the held
 * provider on each get call. The static create wraps a provider in a new factory, and newInstance
 * constructs the viewmodel directly from an existing repository.
 */
package com.renvavex.feature.subscription.ui.viewmodels;

import com.renvavex.core.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPaymentViewModel_Factory implements Factory<SubscriptionPaymentViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public SubscriptionPaymentViewModel_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public SubscriptionPaymentViewModel get() {
    // The repository is fetched here rather than in the constructor, so the provider's own scoping
    // decides whether viewmodels share one repository.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static SubscriptionPaymentViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new SubscriptionPaymentViewModel_Factory(paymentRepositoryProvider);
  }

  public static SubscriptionPaymentViewModel newInstance(PaymentRepository paymentRepository) {
    return new SubscriptionPaymentViewModel(paymentRepository);
  }
}
