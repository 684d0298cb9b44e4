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

/** Lets the app run for [ms] (its coroutines, Room, the main looper) when a test must see that nothing changes. */
fun AppHarness.runFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        compose.waitForIdle()
        Thread.sleep(20)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
}
