/*
 * Builds VerifyPaymentUseCase objects for Dagger from three javax.inject providers: a map from
 * PaymentProvider to PaymentGateway, the PaymentRepository, and HarvestTransactionPriceUseCase.
 * The constructor, or create, stores the providers. Each get() pulls one value from each provider
 * and passes them to newInstance, which calls the use case constructor, so every get() makes a new
 * use case.
 */
package com.renvavex.feature.payment.domain.usecases;

import com.renvavex.core.base.models.PaymentProvider;
import com.renvavex.core.repository.PaymentGateway;
import com.renvavex.core.repository.PaymentRepository;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class VerifyPaymentUseCase_Factory implements Factory<VerifyPaymentUseCase> {
  private final Provider<Map<PaymentProvider, PaymentGateway>> paymentGatewaysProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<HarvestTransactionPriceUseCase> harvestTransactionPriceUseCaseProvider;

  public VerifyPaymentUseCase_Factory(
      Provider<Map<PaymentProvider, PaymentGateway>> paymentGatewaysProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<HarvestTransactionPriceUseCase> harvestTransactionPriceUseCaseProvider) {
    this.paymentGatewaysProvider = paymentGatewaysProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.harvestTransactionPriceUseCaseProvider = harvestTransactionPriceUseCaseProvider;
  }

  @Override
  public VerifyPaymentUseCase get() {
    // Providers are read in constructor order on every call. Whether the map and repository are
    // shared between calls depends on how their providers are bound, not on this class.
    return newInstance(paymentGatewaysProvider.get(), paymentRepositoryProvider.get(), harvestTransactionPriceUseCaseProvider.get());
  }

  public static VerifyPaymentUseCase_Factory create(
      Provider<Map<PaymentProvider, PaymentGateway>> paymentGatewaysProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<HarvestTransactionPriceUseCase> harvestTransactionPriceUseCaseProvider) {
    return new VerifyPaymentUseCase_Factory(paymentGatewaysProvider, paymentRepositoryProvider, harvestTransactionPriceUseCaseProvider);
  }

  public static VerifyPaymentUseCase newInstance(
      Map<PaymentProvider, PaymentGateway> paymentGateways, PaymentRepository paymentRepository,
      HarvestTransactionPriceUseCase harvestTransactionPriceUseCase) {
    // No null checks happen here, so whatever the caller or providers supply reaches the
    // constructor unchanged.
    return new VerifyPaymentUseCase(paymentGateways, paymentRepository, harvestTransactionPriceUseCase);
  }
}
