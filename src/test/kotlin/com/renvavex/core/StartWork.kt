package com.renvavex.core

import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor
import org.junit.rules.TestRule
import org.junit.runners.model.Statement

/**
 * A WorkManager of the running test's own, put in place before MainActivity starts and dropped after the test: an
 * in-memory database, its tasks run on the calling thread, the app's Hilt worker factory (what work-testing's
 * WorkManagerTestInitHelper sets up). Without it, WorkManager's one instance outlives the test's application.
 */
fun startWork(): TestRule = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val app = CoreGraph.app
            val direct = Executor { it.run() }
            val configuration = Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .setExecutor(direct).setTaskExecutor(direct).build()
            WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct)))
            try {
                base.evaluate()
            } finally {
                WorkManagerImpl.setDelegate(null)
            }
        }
    }
}
