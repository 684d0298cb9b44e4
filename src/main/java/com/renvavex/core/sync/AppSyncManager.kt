/*
 * Keeps local data in step with remote repositories and reports progress through a single state
 * flow. triggerSync checks the network first, drains the queued SyncEntity rows from syncDao, then
 * runs the user, agreement, notification, subscription and product syncs in that order and
 * publishes Progress, Success or Error on syncState. Each per-area sync method turns a repository
 * Result or a thrown exception into a SyncResult, so one failing area does not stop the later
 * ones. enqueueTask persists work as JSON rows that the next triggerSync replays through
 * executeTask, and schedulePeriodicSync hands recurring runs to WorkManager.
 */
package com.renvavex.core.sync

import android.content.Context

import com.google.gson.Gson
import com.renvavex.core.database.dao.SyncDao
import com.renvavex.core.database.entities.SyncEntity
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.network.ConnectivityObserver
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * App-wide sync manager that coordinates data synchronization.
 */
@Singleton
class AppSyncManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val connectivityObserver: ConnectivityObserver,
    private val userRepository: UserRepository,
    private val agreementRepository: AgreementRepository,
    private val notificationRepository: NotificationRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val productRepository: ProductRepository,
    private val preferencesManager: PreferencesManager,
    private val syncDao: SyncDao
) : SyncManager {
    
    /**
     * Serializes only the optional payload of enqueued tasks; the task type is stored separately
     * as the enum name.
     */
    private val gson = Gson()
    
    /**
     * Only this class writes the state; callers see it through the read-only syncState, which
     * starts as Idle before any sync has run.
     */
    private val _syncState = MutableStateFlow<SyncStatus<Unit>>(SyncStatus.Idle)
    override val syncState: StateFlow<SyncStatus<Unit>> = _syncState.asStateFlow()
    
    // Track sync progress
    private val totalSyncSteps = 6 // Total number of sync steps

    /**
     * Values are in hours and are passed to WorkManager together with TimeUnit.HOURS.
     */
    private companion object {
        const val SYNC_INTERVAL_HOURS = 6L
        const val TAX_REPORTING_INTERVAL_HOURS = 24L
    }
    
    override suspend fun triggerSync() {
        // Without a network, the method publishes an error and returns before any queued task or
        // repository is touched, so the queue stays intact for a later call.
        if (!connectivityObserver.isNetworkAvailable()) {
            _syncState.value = SyncStatus.Error("No network connection")
            return
        }
        
        _syncState.value = SyncStatus.Syncing
        var completedSteps = 0
        
        try {
            // Queued tasks run before the fixed steps, and anything they throw is caught by the
            // handler below, which then skips all five steps.
            processPendingTasks()
            
            // Step 1: Sync user data
            _syncState.value = SyncStatus.Progress(++completedSteps, totalSyncSteps)
            // Each sync method returns a SyncResult instead of throwing, so a failing step only
            // affects the counter and the final state, and the next step still runs.
            val userResult = syncUserData()
            if (userResult.isSuccess) completedSteps++
            
            // Step 2: Sync agreements
            _syncState.value = SyncStatus.Progress(completedSteps, totalSyncSteps)
            val agreementsResult = syncAgreements()
            if (agreementsResult.isSuccess) completedSteps++
            
            // Step 3: Sync notifications
            _syncState.value = SyncStatus.Progress(completedSteps, totalSyncSteps)
            val notificationsResult = syncNotifications()
            if (notificationsResult.isSuccess) completedSteps++
            
            // Step 4: Sync subscriptions
            _syncState.value = SyncStatus.Progress(completedSteps, totalSyncSteps)
            val subscriptionsResult = syncSubscriptions()
            if (subscriptionsResult.isSuccess) completedSteps++
            
            // Step 5: Sync products
            _syncState.value = SyncStatus.Progress(completedSteps, totalSyncSteps)
            val productsResult = syncProducts()
            if (productsResult.isSuccess) completedSteps++
            
            val stepResults = listOf(
                userResult,
                agreementsResult,
                notificationsResult,
                subscriptionsResult,
                productsResult
            )
            // Success needs all five results; for example, four successes and a product failure
            // end in Error even though the other areas did sync.
            if (stepResults.all { it.isSuccess }) {
                // The success state carries the time of completion in epoch milliseconds.
                _syncState.value = SyncStatus.success(Unit, System.currentTimeMillis())
            } else {
                _syncState.value = SyncStatus.Error("One or more sync steps failed")
            }

        } catch (e: Exception) {
            // Falls back to a fixed message when the exception has none, and keeps the exception
            // for callers that need the cause.
            _syncState.value = SyncStatus.Error(
                message = e.message ?: "Sync failed",
                exception = e
            )
        }
    }
    
    override suspend fun enqueueTask(type: SyncType, data: Any?, priority: Int) {
        // A null payload stays null instead of being serialized, so tasks that need no data store
        // no JSON.
        val dataJson = data?.let { gson.toJson(it) }
        // The enum name is stored as text; executeTask turns it back with valueOf, so renaming a
        // SyncType constant leaves older queued rows unreadable.
        val entity = SyncEntity(
            type = type.name,
            dataJson = dataJson,
            priority = priority
        )
        syncDao.insert(entity)
    }
    
    private suspend fun processPendingTasks() {
        // Fetches one row at a time, so a task enqueued while the loop runs can still be picked up
        // in the same pass.
        var task = syncDao.getNextTask()
        
        while (task != null) {
            val result = executeTask(task)
            
            if (result.isSuccess) {
                // A row is removed only after it has succeeded, so a crash mid-loop leaves it
                // queued for the next run.
                syncDao.delete(task)
            } else {
                // Increment retry count and update error message
                syncDao.update(
                    task.copy(
                        retryCount = task.retryCount + 1,
                        lastError = result.message
                    )
                )
                // Because the failed row stays queued, continuing the loop could fetch it again;
                // stopping here leaves it and any later rows for the next triggerSync.
                break // Stop processing tasks on failure
            }
            
            task = syncDao.getNextTask()
        }
    }
    
    private suspend fun executeTask(task: com.renvavex.core.database.entities.SyncEntity): SyncResult {
        // An unknown stored name becomes a failed result instead of an exception, so it goes
        // through the same retry bookkeeping as any other failure.
        val syncType = try {
            SyncType.valueOf(task.type)
        } catch (e: Exception) {
            return SyncResult.failure("Unknown sync type: ${task.type}")
        }
        
        return when (syncType) {
            SyncType.USER_DATA -> syncUserData()
            SyncType.AGREEMENTS -> syncAgreements()
            SyncType.NOTIFICATIONS -> syncNotifications()
            SyncType.SUBSCRIPTIONS -> syncSubscriptions()
            SyncType.ALL -> {
                // The list is built eagerly, so all five syncs run even when an earlier one fails.
                val results = listOf(
                    syncUserData(),
                    syncAgreements(),
                    syncNotifications(),
                    syncSubscriptions(),
                    syncProducts()
                )
                if (results.all { it.isSuccess }) {
                    // itemsSynced counts the steps, not records, so a full success always reports
                    // 5.
                    SyncResult.success(itemsSynced = results.size, "All synced successfully")
                } else {
                    SyncResult.failure("One or more sync steps failed")
                }
            }
        }
    }
    
    /**
     * Runs SyncWorker and TaxReportingWorker every few hours while the device is online. KEEP
     * leaves work already scheduled in place, so calling this on every start does not reset it.
     */
    override suspend fun schedulePeriodicSync() {
        // Both workers share this constraint, so neither runs while the device lacks a connected
        // network.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniquePeriodicWork(
            SyncWorker.WORK_TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<SyncWorker>(SYNC_INTERVAL_HOURS, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag(SyncWorker.WORK_TAG)
                .build()
        )
        // The tax worker has its own unique name, so its KEEP policy is independent of the sync
        // worker.
        workManager.enqueueUniquePeriodicWork(
            TaxReportingWorker.WORK_TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<TaxReportingWorker>(TAX_REPORTING_INTERVAL_HOURS, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag(TaxReportingWorker.WORK_TAG)
                .build()
        )
    }
    
    override suspend fun cancelSync() {
        // Only the published state changes here; the queue rows and scheduled work are left as
        // they are.
        _syncState.value = SyncStatus.Idle
    }
    
    override suspend fun syncUserData(): SyncResult {
        return try {
            // first() reads the current user id once instead of staying subscribed to the
            // preference flow.
            val userId = preferencesManager.userId.first()
            // A null or empty id fails the step without calling the repository, so when nobody is
            // logged in every user-scoped step fails and triggerSync ends in Error.
            if (userId.isNullOrEmpty()) {
                return SyncResult.failure("User not logged in")
            }
            
            // The repository reports failure through a Kotlin Result; its exception message, or
            // null when absent, is copied into the SyncResult message.
            val result = userRepository.syncUserData(userId)
            
            if (result.isSuccess) {
                SyncResult.success(itemsSynced = 1, message = "User data synced successfully")
            } else {
                SyncResult.failure("User data sync failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            // Exceptions from the preference read or the repository call end up here, so this
            // method never throws to its callers.
            SyncResult.failure("User data sync failed: ${e.message}")
        }
    }
    
    override suspend fun syncAgreements(): SyncResult {
        return try {
            // Reads the id the same way as syncUserData, so each sync method can also be called on
            // its own through executeTask.
            val userId = preferencesManager.userId.first()
            if (userId.isNullOrEmpty()) {
                return SyncResult.failure("User not logged in")
            }
            
            val result = agreementRepository.syncUserAgreements(userId)
            
            if (result.isSuccess) {
                SyncResult.success(itemsSynced = 1, message = "Agreements synced successfully")
            } else {
                SyncResult.failure("Agreements sync failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            SyncResult.failure("Agreements sync failed: ${e.message}")
        }
    }
    
    override suspend fun syncNotifications(): SyncResult {
        return try {
            // Same logged-in check as the other user-scoped steps; an empty id fails the step
            // before the repository call.
            val userId = preferencesManager.userId.first()
            if (userId.isNullOrEmpty()) {
                return SyncResult.failure("User not logged in")
            }
            
            val result = notificationRepository.syncNotifications(userId)
            
            if (result.isSuccess) {
                SyncResult.success(itemsSynced = 1, message = "Notifications synced successfully")
            } else {
                Result.failure<SyncResult>(Exception("Notifications sync failed"))
                SyncResult.failure("Notifications sync failed")
                SyncResult.failure("Notifications sync failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            SyncResult.failure("Notifications sync failed: ${e.message}")
        }
    }
    
    override suspend fun syncSubscriptions(): SyncResult {
        return try {
            // Same logged-in check; subscriptions are fetched only for the stored user id.
            val userId = preferencesManager.userId.first()
            if (userId.isNullOrEmpty()) {
                return SyncResult.failure("User not logged in")
            }
            
            val result = subscriptionRepository.syncUserSubscriptions(userId)
            
            if (result.isSuccess) {
                SyncResult.success(itemsSynced = 1, message = "Subscriptions synced successfully")
            } else {
                SyncResult.failure("Subscriptions sync failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            SyncResult.failure("Subscriptions sync failed: ${e.message}")
        }
    }
    
    override suspend fun syncProducts(): SyncResult {
        return try {
            // Unlike the other steps, products need no user id, so this step can still succeed
            // when nobody is logged in.
            val result = productRepository.syncProducts()
            
            if (result.isSuccess) {
                SyncResult.success(itemsSynced = 1, message = "Products synced successfully")
            } else {
                SyncResult.failure("Products sync failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            SyncResult.failure("Products sync failed: ${e.message}")
        }
    }
}
