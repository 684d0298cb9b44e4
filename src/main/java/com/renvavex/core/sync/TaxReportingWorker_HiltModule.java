/*
 * Adds the TaxReportingWorker assisted factory to Hilt's worker-factory map, keyed by the worker's
 * fully qualified class name. The key must keep matching that name for the lookup to succeed.
 */
package com.renvavex.core.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TaxReportingWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.renvavex.core.sync.TaxReportingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      TaxReportingWorker_AssistedFactory factory);
}
