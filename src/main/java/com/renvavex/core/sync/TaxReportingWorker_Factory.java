/*
 * Builds TaxReportingWorker instances by combining two runtime values, the Context and
 * WorkerParameters supplied when the worker is created, with a FinancialRepository and an
 * InvoiceService drawn from providers. It does not implement Provider, because get needs those
 * runtime arguments. The assisted factory implementation calls get once for each worker it
 * creates.
 */
package com.renvavex.core.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.renvavex.core.domain.services.InvoiceService;
import com.renvavex.core.repository.FinancialRepository;

import javax.inject.Provider;

public final class TaxReportingWorker_Factory {
  private final Provider<FinancialRepository> financialRepositoryProvider;

  private final Provider<InvoiceService> invoiceServiceProvider;

  public TaxReportingWorker_Factory(Provider<FinancialRepository> financialRepositoryProvider,
      Provider<InvoiceService> invoiceServiceProvider) {
    this.financialRepositoryProvider = financialRepositoryProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
  }

  public TaxReportingWorker get(Context context, WorkerParameters params) {
    // The two providers are resolved on every call, so each worker receives whatever instances
    // their scopes hand out.
    return newInstance(context, params, financialRepositoryProvider.get(), invoiceServiceProvider.get());
  }

  public static TaxReportingWorker_Factory create(
      Provider<FinancialRepository> financialRepositoryProvider,
      Provider<InvoiceService> invoiceServiceProvider) {
    return new TaxReportingWorker_Factory(financialRepositoryProvider, invoiceServiceProvider);
  }

  public static TaxReportingWorker newInstance(Context context, WorkerParameters params,
      FinancialRepository financialRepository, InvoiceService invoiceService) {
    return new TaxReportingWorker(context, params, financialRepository, invoiceService);
  }
}
