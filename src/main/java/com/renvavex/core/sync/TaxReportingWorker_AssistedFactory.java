/*
 * Assisted factory type for TaxReportingWorker, which takes a runtime Context and
 * WorkerParameters.
 */
package com.renvavex.core.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TaxReportingWorker_AssistedFactory extends WorkerAssistedFactory<TaxReportingWorker> {
}
