package com.renvavex.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.renvavex.app.RenvavexApplication
import com.renvavex.app.fcm.RenvavexFcmService
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric

/** Reaches the app's own Dagger graph from the core tests: its WorkerFactory and its injected FCM service. */
object CoreGraph {
    val app: RenvavexApplication get() = ApplicationProvider.getApplicationContext<Context>() as RenvavexApplication

    /** A worker made by the factory the app hands WorkManager (Configuration.Provider), as WorkManager would. */
    inline fun <reified W : ListenableWorker> worker(runAttemptCount: Int = 0): W {
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() }
        )
        return factory.createWorkerWithDefaultFallback(app, W::class.java.name, params) as W
    }

    /** The FCM service as the system starts it: Hilt injects it in onCreate. */
    fun fcmService(): RenvavexFcmService = Robolectric.buildService(RenvavexFcmService::class.java).create().get()

    /** The device is online: its active network reaches the internet (Robolectric's default network does not say so). */
    fun online() {
        val manager = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The RemoteDataSource that the app's DataSourceModule binds, as the activity's Hilt factory hands it to a view model. */
    fun com.renvavex.testing.AppHarness.remoteDataSource(): com.renvavex.core.datasource.RemoteDataSource =
        viewModel<com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel>().field("remoteDataSource")

    /** A private field of an object the graph made (e.g. a repository's DAO), read by name. */
    @Suppress("UNCHECKED_CAST")
    fun <T> Any.field(name: String): T {
        var type: Class<*>? = javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) as T }
            type = type.superclass
        }
        error("no field $name in $javaClass")
    }
}
