package com.renvavex.home

import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvavex.app.fcm.RenvavexFcmService
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The app's user store and its sync with the backend, as the app's own Hilt member injection hands them to its
 * push-message service (the one place the app injects them outside a view model).
 */
private fun appService(): RenvavexFcmService = Robolectric.buildService(RenvavexFcmService::class.java).create().get()

/** A further view model of type T from the activity's Hilt factory, kept under [key] beside the first. */
inline fun <reified T : ViewModel> AppHarness.another(key: String): T = ViewModelProvider(compose.activity)[key, T::class.java]

/** Signs [role] in as the app's guest login does: the user stored through the app's user store, then the session. */
fun signIn(role: UserType, id: String = "u_${role.name.lowercase()}", name: String = "Test ${role.name}",
           configure: (User) -> User = { it }): User = runBlocking {
    val user = configure(User(id = id, email = "$id@example.com", name = name, userType = role, phoneNumber = "0911000000"))
    appService().userRepository.createUser(user)
    UserSession.initializeFromUser(user, onboardingCompleted = true)
    user
}

/** A user stored as the app stores others (not signed in). */
fun storeUser(id: String, name: String, role: UserType) = runBlocking {
    val users = appService().userRepository
    if (users.getUserById(id) == null) users.seedUsers(listOf(User(id = id, email = "$id@example.com", name = name, userType = role)))
}

/** A user as the app's user store holds it. */
fun storedUser(id: String): User? = runBlocking { appService().userRepository.getUserById(id) }

/**
 * A seller's product on the backend stand-in, brought into the app by its product sync. [extra] are further fields
 * of the backend's record (paymentTerms, deliveryMethod, showProfileDetails...).
 */
fun AppHarness.seedProduct(id: String, name: String, category: String, price: Double, sellerId: String = "seller_tigist",
                           sellerName: String = "Tigist Supplies", extra: Map<String, Any?> = emptyMap()) {
    storeUser(sellerId, sellerName, UserType.SUPPLIER)
    backend.table("products")[id] = mutableMapOf<String, Any?>("id" to id, "supplierId" to sellerId, "supplierName" to sellerName,
        "name" to name, "category" to category, "price" to price, "quantity" to 10, "region" to "Oromia", "status" to "ACTIVE",
        "description" to "$name, fresh", "deliveryMethod" to "Pickup").plus(extra).toMutableMap()
    runBlocking { appService().syncManager.syncProducts() }
}

/** Waits for [condition], running the main looper's queued work (the view models' coroutines, their delays) meanwhile. */
fun AppHarness.until(timeout: Long = 10_000, condition: () -> Boolean) =
    compose.waitUntil(timeout) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); condition() }

fun AppHarness.shows(text: String, substring: Boolean = false) =
    compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

/** The user the app's user store marks as the current one. */
fun currentUser(): User? = runBlocking { appService().userRepository.getCurrentUser() }
