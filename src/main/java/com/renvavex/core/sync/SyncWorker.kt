/*
 * WorkManager job that runs SyncManager.triggerSync once per execution, with Hilt supplying the
 * manager and WorkManager the context and parameters; a thrown exception means retry or failure.
 */
package com.renvavex.core.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val syncManager: SyncManager
) : CoroutineWorker(context, params) {

    companion object {
        const val WORK_TAG = "sync_work"
        private const val MAX_RUN_ATTEMPT_COUNT = 3
    }

    override suspend fun doWork(): Result =
        try {
            syncManager.triggerSync()
            Result.success()
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so runs 0 to 2 retry and run 3 fails, giving four runs
            // at most.
            if (runAttemptCount < MAX_RUN_ATTEMPT_COUNT) Result.retry()
            else Result.failure()
        }
}
