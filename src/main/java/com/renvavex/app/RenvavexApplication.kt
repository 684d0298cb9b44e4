package com.renvavex.app

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.renvavex.BuildConfig
import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The app's start: sets the build flavour and the session store before anything reads them, hands
 * WorkManager the Hilt worker factory (so @HiltWorker workers get their dependencies) and starts ads
 * where consent already allows them.
 */
@HiltAndroidApp(Application::class)
class RenvavexApplication : Hilt_RenvavexApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        FlavorConfig.initialize(BuildConfig.IS_PAID, BuildConfig.IS_MOCK)
        UserSession.initialize(this)
        AdInitializer.initialize(this)
    }
}
