package com.renvavex.market

import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavHostController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness

/** The app's own NavHostController: the observer NavHost registers on the activity's lifecycle holds it. */
fun AppHarness.navController(): NavHostController {
    val registry = compose.activity.lifecycle as LifecycleRegistry
    val mapField = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
    val map = mapField.get(registry) as Iterable<*>
    for (entry in map) {
        val observer = (entry as Map.Entry<*, *>).key ?: continue
        for (f in observer.javaClass.declaredFields) {
            f.isAccessible = true
            val v = f.get(observer)
            if (v is NavHostController) return v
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

/** Acts as a signed-in user of [type], as the login does through UserSession. */
fun signInAs(id: String, type: UserType = UserType.BUYER, name: String = "Abebe") {
    UserSession.setUserId(id)
    UserSession.userType = type
    UserSession.userName = name
    UserSession.isLoggedIn = true
}
