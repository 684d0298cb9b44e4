package com.renvavex.deals

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DeliverySubscriptionViewModel
import com.renvavex.feature.revenue.ui.viewmodels.AdminDashboardViewModel
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.findDep
import com.renvavex.testing.navController
import java.util.UUID
import kotlinx.coroutines.runBlocking

/** The view model the screen shown (or the one at [route]) has from hiltViewModel(): its back-stack entry holds it. */
inline fun <reified T : ViewModel> AppHarness.screenViewModel(route: String? = null): T {
    val entry = route?.let { navController().getBackStackEntry(it) } ?: navController().currentBackStackEntry!!
    return ViewModelProvider(entry, androidx.hilt.navigation.HiltViewModelFactory(compose.activity, entry))[T::class.java]
}

/** A dependency of the app's graph, as one of the activity's view models holds it. */
inline fun <reified T> AppHarness.app(): T = holders.asSequence()
    .mapNotNull { findDep(ViewModelProvider(compose.activity)[it], T::class.java, 0, HashSet()) as T? }.firstOrNull()
    ?: error("${T::class.java.simpleName} not reachable from the app's view models")

val holders = listOf(AgreementViewModel::class.java, DeliverySubscriptionViewModel::class.java,
    AdminDashboardViewModel::class.java, DelivererDashboardViewModel::class.java, PaymentViewModel::class.java,
    com.renvavex.feature.promotion.ui.viewmodels.PromotionDashboardViewModel::class.java,
    com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel::class.java)

/** Lets the app's coroutines, Room and the backend stand-in run until [condition] holds. */
fun AppHarness.until(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) {
            "condition still not met after $timeoutMs ms on ${currentRoute()}; shown: " + compose.onAllNodes(hasText("", substring = true))
                .fetchSemanticsNodes().flatMap { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() } }
        }
        Thread.sleep(20)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        compose.waitForIdle()
    }
}

/** Clicks the clickable node showing [text] (the last one, where a title shows it too), scrolled into view. */
fun AppHarness.click(text: String, substring: Boolean = false) {
    val nodes = { compose.onAllNodes(hasText(text, substring = substring) and hasClickAction()) }
    until {
        nodes().fetchSemanticsNodes().isNotEmpty() || run {
            // an item of a lazy list is composed only once scrolled to
            val lists = compose.onAllNodes(hasScrollToNodeAction())
            (0 until lists.fetchSemanticsNodes().size).forEach {
                runCatching { lists[it].performScrollToNode(hasText(text, substring = substring)) }
            }
            false
        }
    }
    val node = nodes().let { it[it.fetchSemanticsNodes().size - 1] }
    runCatching { node.performScrollTo() }
    // as accessibility does: the bottom bar may lie over the node on this small screen
    node.performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
    compose.waitForIdle()
}

fun AppHarness.shows(text: String, substring: Boolean = false): Boolean =
    compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

/** Signs a new user of [type] in, stored as the app's own repository stores one. */
fun AppHarness.signIn(type: UserType, name: String = "Abebe ${type.name.lowercase()}"): User = runBlocking {
    val user = User(id = UUID.randomUUID().toString(), email = "${UUID.randomUUID()}@renvavex.test", name = name,
        phoneNumber = "0911000000", userType = type, nationalId = "123456789012")
    app<UserRepository>().createUser(user)
    UserSession.initializeFromUser(user)
    user
}

/** Another user of [type], stored; the signed-in user stays the current one. */
fun AppHarness.other(type: UserType, name: String): User = runBlocking {
    val repo = app<UserRepository>()
    val current = repo.getCurrentUser()!!
    val user = User(id = UUID.randomUUID().toString(), email = "${UUID.randomUUID()}@renvavex.test", name = name,
        phoneNumber = "0922000000", userType = type)
    repo.createUser(user)
    // createUser makes the new user current; make the signed-in user current again
    repo.createUser(current)
    user
}
