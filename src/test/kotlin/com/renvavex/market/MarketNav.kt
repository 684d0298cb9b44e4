package com.renvavex.market

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness
import com.renvavex.testing.dep
import com.renvavex.testing.navController

/** Acts as a signed-in user of [type], as the login does through UserSession. */
fun signInAs(id: String, type: UserType = UserType.BUYER, name: String = "Abebe") {
    UserSession.setUserId(id)
    UserSession.userType = type
    UserSession.userName = name
    UserSession.isLoggedIn = true
}

/** Runs [block] until it holds, letting the app's coroutines and Room run meanwhile. */
fun AppHarness.eventually(timeoutMs: Long = 15_000, block: () -> Boolean) {
    compose.waitUntil(timeoutMs) { block() }
}

/** Clicks the node showing [text], scrolled into view first where it lies in a scrolling list. */
fun AppHarness.click(text: String) {
    if (!compose.onAllText(text)) runCatching {
        compose.onNode(androidx.compose.ui.test.hasScrollToNodeAction())
            .performScrollToNode(androidx.compose.ui.test.hasText(text))
    }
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

/**
 * Test code standing in for a paid plan: the subscription a completed [tariff] purchase stores (as
 * ProcessNotificationFeeUseCase does once a payment is paid), written through the app's own repository.
 */
fun paidPlan(owner: Any, userId: String, tariff: com.renvavex.core.domain.models.NotificationTariff,
             type: UserType = UserType.BUYER, credits: Int = tariff.notificationCount) = runBlockingUnit {
    val now = System.currentTimeMillis()
    dep<com.renvavex.core.repository.SubscriptionRepository>(owner).createSubscription(
        com.renvavex.core.domain.models.Subscription(
            id = "sub_notif_$userId", userId = userId, userType = type,
            subscriptionType = com.renvavex.core.domain.models.SubscriptionType.BUYER_NOTIFICATION,
            planType = tariff.name, status = "ACTIVE", startDate = java.util.Date(now),
            endDate = java.util.Date(now + tariff.durationDays * 24L * 3600 * 1000), isAutoRenew = false,
            notificationCount = 0, maxNotifications = credits, remainingNotifications = credits,
            notificationFee = tariff.pricePerNotification, totalPaid = tariff.getTotalPrice(),
            subscriptionDetails = com.renvavex.core.domain.models.SubscriptionDetails(
                purpose = com.renvavex.core.domain.models.PurchasePurpose.PERSONAL_CONSUMPTION, productType = "",
                productCategory = "", quantity = credits, priceRange = null, deliveryMethod = null, deliveryPlace = null,
                deliveryTime = null, paymentMethod = "TELEBIRR", paymentTerm = "IMMEDIATE", location = null, dateRange = null
            ),
            filters = com.renvavex.core.domain.models.SubscriptionFilters(), isActive = true
        )
    )
}
