package com.renvavex.testing

import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavHostController

/** The running app's NavHostController: the observer its NavHost registers on the activity's lifecycle holds it. */
fun AppHarness.navController(): NavHostController {
    val registry = compose.activity.lifecycle as LifecycleRegistry
    val map = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry)
    for (entry in map as Iterable<*>) {
        val observer = (entry as Map.Entry<*, *>).key ?: continue
        for (f in observer.javaClass.declaredFields) {
            f.isAccessible = true
            (f.get(observer) as? NavHostController)?.let { return it }
        }
    }
    error("no NavHostController on the activity")
}

/** Opens [route] in the running app, as its own screens do, and lets the screen settle. */
fun AppHarness.open(route: String) {
    compose.waitForIdle()
    compose.runOnUiThread { navController().navigate(route) }
    compose.waitForIdle()
}

fun AppHarness.currentRoute(): String? = navController().currentDestination?.route

/** A dependency the app's graph gave [owner] (a view model), found among its fields and theirs. */
inline fun <reified T> dep(owner: Any): T = findDep(owner, T::class.java, 0, HashSet()) as T?
    ?: error("${T::class.java.simpleName} not reachable from ${owner.javaClass.simpleName}")

fun findDep(owner: Any, type: Class<*>, depth: Int, seen: MutableSet<Int>): Any? {
    if (depth > 3 || !seen.add(System.identityHashCode(owner))) return null
    var c: Class<*>? = owner.javaClass
    val fields = mutableListOf<java.lang.reflect.Field>()
    while (c != null && c != Any::class.java) { fields += c.declaredFields; c = c.superclass }
    val values = fields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
        .mapNotNull { f -> runCatching { f.isAccessible = true; f.get(owner) }.getOrNull() }
    values.firstOrNull { type.isInstance(it) }?.let { return it }
    for (v in values) if (v.javaClass.name.startsWith("com.renvavex")) findDep(v, type, depth + 1, seen)?.let { return it }
    return null
}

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
