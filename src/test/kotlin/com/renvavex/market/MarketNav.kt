package com.renvavex.market

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
    for (v in values) {
        if (v.javaClass.name.startsWith("com.renvavex")) findDep(v, type, depth + 1, seen)?.let { return it }
    }
    return null
}

/** Runs [block] until it holds, letting the app's coroutines and Room run meanwhile. */
fun AppHarness.eventually(timeoutMs: Long = 15_000, block: () -> Boolean) {
    compose.waitUntil(timeoutMs) { block() }
}

/** Clicks the node showing [text], scrolled into view first where it lies in a scrolling list. */
fun AppHarness.click(text: String) {
    val node = compose.onNodeWithText(text)
    runCatching { node.performScrollTo() }
    node.performClick()
    compose.waitForIdle()
}

/** A signed-in user of [type], stored as the app's current user (Room and the backend stand-in). */
fun AppHarness.currentUser(owner: Any, id: String, type: UserType = UserType.BUYER): com.renvavex.core.domain.models.User {
    val user = com.renvavex.core.domain.models.User(id = id, email = "$id@renvavex.test", name = "User $id", userType = type)
    kotlinx.coroutines.runBlocking { dep<com.renvavex.core.repository.UserRepository>(owner).createUser(user) }
    signInAs(id, type, user.name)
    return user
}

fun priceInfo(id: String, name: String, type: String, location: String, price: Double, now: Long = System.currentTimeMillis()) =
    com.renvavex.core.domain.models.PriceInfo(
        id = id, productId = "p-$id", productName = name, basePrice = price, price = price, currency = "ETB",
        validFrom = now, validTo = null, location = location, productType = type, description = "$name in $location",
        isPaid = false, downloadCount = 0, isCurrent = true, createdAt = now, updatedAt = now
    )

/** Whether some node shows exactly [text] now. */
fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllText(text: String): Boolean =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()

/** The view model the screen now shown made for itself (its back-stack entry holds it). */
inline fun <reified T : androidx.lifecycle.ViewModel> AppHarness.screenViewModel(): T =
    androidx.lifecycle.ViewModelProvider(navController().currentBackStackEntry!!)[T::class.java]

/** A product [sellerId] offers, stored as the product screens store one. */
fun product(owner: Any, id: String, name: String, sellerId: String, isLive: Boolean = false, streamUrl: String? = null) = runBlockingUnit {
    dep<com.renvavex.core.repository.ProductRepository>(owner).createProduct(
        com.renvavex.core.domain.models.Product(
            id = id, name = name, description = "$name, fresh", price = 300.0, quantity = 10, currency = "ETB",
            imageUrl = null, region = "Oromia", category = "Cereal", sellerId = sellerId, sellerName = "Seller $sellerId",
            updatedAt = System.currentTimeMillis(), isActive = true, isLive = isLive, streamUrl = streamUrl
        )
    )
}

/** A view model of the app that holds the common repositories (users, plans, products, orders, notifications). */
fun AppHarness.probe(): Any = viewModel<com.renvavex.feature.service_provider.ui.viewmodels.ServiceProviderDashboardViewModel>()

fun runBlockingUnit(block: suspend () -> Unit) = kotlinx.coroutines.runBlocking { block() }
