/*
 * Dagger factory for PriceInfoPaymentViewModel, which takes no dependencies. create() returns one
 * shared, stateless factory from InstanceHolder, while get() and newInstance() construct a new
 * view model on every call.
 */
package com.renvavex.feature.payment.ui.viewmodels;

import dagger.internal.Factory;

public final class PriceInfoPaymentViewModel_Factory implements Factory<PriceInfoPaymentViewModel> {
  @Override
  public PriceInfoPaymentViewModel get() {
    return newInstance();
  }

  public static PriceInfoPaymentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceInfoPaymentViewModel newInstance() {
    return new PriceInfoPaymentViewModel();
  }

  private static final class InstanceHolder {
    private static final PriceInfoPaymentViewModel_Factory INSTANCE = new PriceInfoPaymentViewModel_Factory();
  }
}
