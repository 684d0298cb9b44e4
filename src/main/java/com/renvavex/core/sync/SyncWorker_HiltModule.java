/*
 * Registers the SyncWorker assisted factory in Hilt's worker-factory map under the worker's fully
 * qualified class name. WorkManager looks up that key when it asks for this worker.
 */
package com.renvavex.core.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.renvavex.core.sync.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
