/*
 * Implements the TaxReportingWorker assisted factory by forwarding each create(Context,
 * WorkerParameters) call to a TaxReportingWorker_Factory. That factory supplies the injected
 * repository and service.
 */
package com.renvavex.core.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TaxReportingWorker_AssistedFactory_Impl implements TaxReportingWorker_AssistedFactory {
  private final TaxReportingWorker_Factory delegateFactory;

  TaxReportingWorker_AssistedFactory_Impl(TaxReportingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TaxReportingWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  /**
   * Wraps one new implementation in an InstanceFactory, so every get() on the returned provider
   * yields that same object.
   */
  public static Provider<TaxReportingWorker_AssistedFactory> create(
      TaxReportingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TaxReportingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
