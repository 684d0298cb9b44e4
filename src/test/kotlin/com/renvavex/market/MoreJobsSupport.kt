package com.renvavex.market

import com.renvavex.testing.AppHarness

/**
 * Waits until [condition] holds, moving Robolectric's paused main-looper clock meanwhile, so the app's `delay`s and
 * main-thread work (Room's observers, view-model coroutines) get to run.
 */
fun AppHarness.settle(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        compose.waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition still false after $timeoutMs ms" }
        Thread.sleep(20)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
}
