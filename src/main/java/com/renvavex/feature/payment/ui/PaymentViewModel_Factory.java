/*
 * Supplies PaymentViewModel instances for Dagger, wiring a SavedStateHandle together with six
 * payment-processing use cases and VerifyPaymentUseCase. Eight providers are held in final fields,
 * set once by the constructor or by the static create, which only forwards to it. Each get() asks
 * every provider for a value and passes the eight results to newInstance, the one place that
 * invokes the PaymentViewModel constructor. newInstance is public and static, so a caller that
 * already holds the dependencies can build the view model without any providers.
 */
package com.renvavex.feature.payment.ui;

import androidx.lifecycle.SavedStateHandle;

import com.renvavex.feature.payment.domain.usecases.ProcessBoostPaymentUseCase;
import com.renvavex.feature.payment.domain.usecases.ProcessEscrowPaymentUseCase;
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase;
import com.renvavex.feature.payment.domain.usecases.ProcessPriceInfoPaymentUseCase;
import com.renvavex.feature.payment.domain.usecases.ProcessPromotionFeeUseCase;
import com.renvavex.feature.payment.domain.usecases.ProcessSubscriptionPaymentUseCase;
import com.renvavex.feature.payment.domain.usecases.VerifyPaymentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * The SavedStateHandle is resolved through a provider, like the use cases, so each view model
   * gets whatever handle the provider returns when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProcessEscrowPaymentUseCase> processEscrowPaymentUseCaseProvider;

  private final Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider;

  private final Provider<ProcessPriceInfoPaymentUseCase> processPriceInfoPaymentUseCaseProvider;

  private final Provider<ProcessPromotionFeeUseCase> processPromotionFeeUseCaseProvider;

  private final Provider<ProcessBoostPaymentUseCase> processBoostPaymentUseCaseProvider;

  private final Provider<ProcessSubscriptionPaymentUseCase> processSubscriptionPaymentUseCaseProvider;

  /**
   * Whatever this provider returns is passed last to the view model. If it is backed by
   * VerifyPaymentUseCase_Factory, every get() here also triggers that factory's own three provider
   * lookups.
   */
  private final Provider<VerifyPaymentUseCase> verifyPaymentUseCaseProvider;

  public PaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProcessEscrowPaymentUseCase> processEscrowPaymentUseCaseProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<ProcessPriceInfoPaymentUseCase> processPriceInfoPaymentUseCaseProvider,
      Provider<ProcessPromotionFeeUseCase> processPromotionFeeUseCaseProvider,
      Provider<ProcessBoostPaymentUseCase> processBoostPaymentUseCaseProvider,
      Provider<ProcessSubscriptionPaymentUseCase> processSubscriptionPaymentUseCaseProvider,
      Provider<VerifyPaymentUseCase> verifyPaymentUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.processEscrowPaymentUseCaseProvider = processEscrowPaymentUseCaseProvider;
    this.processNotificationFeeUseCaseProvider = processNotificationFeeUseCaseProvider;
    this.processPriceInfoPaymentUseCaseProvider = processPriceInfoPaymentUseCaseProvider;
    this.processPromotionFeeUseCaseProvider = processPromotionFeeUseCaseProvider;
    this.processBoostPaymentUseCaseProvider = processBoostPaymentUseCaseProvider;
    this.processSubscriptionPaymentUseCaseProvider = processSubscriptionPaymentUseCaseProvider;
    this.verifyPaymentUseCaseProvider = verifyPaymentUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Providers are called left to right in constructor-parameter order. A provider that throws
    // aborts the build before the view model constructor runs, and no partly built object is
    // returned.
    return newInstance(savedStateHandleProvider.get(), processEscrowPaymentUseCaseProvider.get(), processNotificationFeeUseCaseProvider.get(), processPriceInfoPaymentUseCaseProvider.get(), processPromotionFeeUseCaseProvider.get(), processBoostPaymentUseCaseProvider.get(), processSubscriptionPaymentUseCaseProvider.get(), verifyPaymentUseCaseProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProcessEscrowPaymentUseCase> processEscrowPaymentUseCaseProvider,
      Provider<ProcessNotificationFeeUseCase> processNotificationFeeUseCaseProvider,
      Provider<ProcessPriceInfoPaymentUseCase> processPriceInfoPaymentUseCaseProvider,
      Provider<ProcessPromotionFeeUseCase> processPromotionFeeUseCaseProvider,
      Provider<ProcessBoostPaymentUseCase> processBoostPaymentUseCaseProvider,
      Provider<ProcessSubscriptionPaymentUseCase> processSubscriptionPaymentUseCaseProvider,
      Provider<VerifyPaymentUseCase> verifyPaymentUseCaseProvider) {
    // create adds no caching or validation and is equivalent to the constructor, taking the same
    // eight providers in the same order.
    return new PaymentViewModel_Factory(savedStateHandleProvider, processEscrowPaymentUseCaseProvider, processNotificationFeeUseCaseProvider, processPriceInfoPaymentUseCaseProvider, processPromotionFeeUseCaseProvider, processBoostPaymentUseCaseProvider, processSubscriptionPaymentUseCaseProvider, verifyPaymentUseCaseProvider);
  }

  public static PaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      ProcessEscrowPaymentUseCase processEscrowPaymentUseCase,
      ProcessNotificationFeeUseCase processNotificationFeeUseCase,
      ProcessPriceInfoPaymentUseCase processPriceInfoPaymentUseCase,
      ProcessPromotionFeeUseCase processPromotionFeeUseCase,
      ProcessBoostPaymentUseCase processBoostPaymentUseCase,
      ProcessSubscriptionPaymentUseCase processSubscriptionPaymentUseCase,
      VerifyPaymentUseCase verifyPaymentUseCase) {
    // The eight arguments must line up with PaymentViewModel's constructor. Because all their
    // types differ, a mismatch after a constructor change shows up as a compile error here rather
    // than at run time.
    return new PaymentViewModel(savedStateHandle, processEscrowPaymentUseCase, processNotificationFeeUseCase, processPriceInfoPaymentUseCase, processPromotionFeeUseCase, processBoostPaymentUseCase, processSubscriptionPaymentUseCase, verifyPaymentUseCase);
  }
}
