/*
 * Entry point that logs, at debug level under one tag, a start message, one from inside
 * runBlocking, then a completion message.
 */
package com.renvavex.mock

import android.util.Log

import kotlinx.coroutines.runBlocking

object MockDataRunner {
    @JvmStatic
    fun main(args: Array<String>) {
        Log.d("MockDataRunner", "Running mock data seeding...")
        runBlocking {
            Log.d("MockDataRunner", "seedDatabase would be invoked here.")
        }
        Log.d("MockDataRunner", "Mock data seeding completed (placeholder).")
    }
}
