/*
 * Checks the background work that MainActivity enqueues at start, using a test WorkManager that
 * the startWork rule puts in place first. The first half reads the unique work entries for sync
 * and tax reporting. The second half creates a user locally, gives the backend a newer name for
 * that user, and marks the network connected and validated. It then waits for the sync manager to
 * report success and checks that the local user now has the backend's name.
 */
package com.renvavex.core

import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.sync.SyncStatus
import com.renvavex.core.sync.SyncWorker
import com.renvavex.core.sync.TaxReportingWorker
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Background sync from the app's start: MainActivity schedules it, and WorkManager runs it with the app's workers. */
class SyncStartTest : AppHarness(grantPermissions = false) {

    /** Outside AppHarness's rules (order -1), so the test's WorkManager is in place before MainActivity starts. */
    @get:Rule(order = -2)
    val work = startWork()

    /**
     * Clears whatever session the app or the test set.
     */
    @After
    fun signOut() = UserSession.clearSession()

    @Test
    fun theStartSchedulesThePeriodicSyncAndOnlineItPullsTheUserFromTheBackend() {
        // Resolves to the test WorkManager put in place by the startWork rule.
        val workManager = WorkManager.getInstance(CoreGraph.app)
        // single() requires exactly one entry under the sync's unique name, so enqueuing it twice
        // would fail.
        val sync = workManager.getWorkInfosForUniqueWork(SyncWorker.WORK_TAG).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, sync.state)
        assertEquals(NetworkType.CONNECTED, sync.constraints.requiredNetworkType)
        // Six hours is 21,600,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(6), sync.periodicityInfo!!.repeatIntervalMillis)
        // Tax reporting is enqueued at start as well, also as exactly one entry.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork(TaxReportingWorker.WORK_TAG).get().single().state)

        val id = "start-sync-1"
        // The repository is reached through the messaging service that CoreGraph provides.
        val users = CoreGraph.fcmService().userRepository
        // The user exists locally first, with the old name.
        runBlocking { users.createUser(User(id = id, email = "$id@example.et", name = "Abebe", userType = UserType.BUYER)) }
        backend.table("users")[id]!!["name"] = "Abebe Kebede"        // the backend's newer copy

        // online, and the network validated: WorkManager's own check of CONNECTED
        CoreGraph.online()
        val manager = CoreGraph.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)!!
        // Adds VALIDATED to the active network's capabilities.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Writes the changed capabilities back to the active network.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // Read from the same sync manager whose state is polled below.
        val syncs = CoreGraph.fcmService().syncManager.syncState
        // Runs the main looper in 100 ms steps until the sync reports success, for up to 15_000
        // ms.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            syncs.value is SyncStatus.Success<*>
        }
        // The local user now has the backend's name, so the sync pulled it in.
        assertEquals("Abebe Kebede", runBlocking { users.getUser(id) }?.name)
    }
}
