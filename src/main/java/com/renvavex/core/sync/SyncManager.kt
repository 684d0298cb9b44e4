/*
 * Declares the sync contract: a combined trigger, per-area syncs that each return a SyncResult,
 * scheduling and cancel calls, and a task enqueue.
 */
package com.renvavex.core.sync

import kotlinx.coroutines.flow.StateFlow

interface SyncManager {
    /**
     * The payload is Unit, so a Success state carries only its timestamp.
     */
    val syncState: StateFlow<SyncStatus<Unit>>
    suspend fun triggerSync()
    suspend fun syncUserData(): SyncResult
    suspend fun syncNotifications(): SyncResult
    suspend fun syncAgreements(): SyncResult
    suspend fun syncSubscriptions(): SyncResult
    suspend fun syncProducts(): SyncResult
    suspend fun schedulePeriodicSync()
    suspend fun cancelSync()
    suspend fun enqueueTask(type: SyncType, data: Any? = null, priority: Int = 0)
}
