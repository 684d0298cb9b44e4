/*
 * Assisted factory type through which Dagger builds SyncWorker from a runtime Context and
 * WorkerParameters.
 */
package com.renvavex.core.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
