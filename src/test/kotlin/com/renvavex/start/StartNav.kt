package com.renvavex.start

import androidx.compose.ui.test.hasText
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness

/** Waits until [block] holds, letting the app's coroutines (their delays too), Room and the backend stand-in run. */
fun AppHarness.until(timeoutMs: Long = 15_000, block: () -> Boolean) = compose.waitUntil(timeoutMs) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    block()
}

fun AppHarness.shows(text: String): Boolean =
    compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

/** A fresh session: UserSession is one object for the whole JVM. */
fun freshSession() = UserSession.clearSession()
