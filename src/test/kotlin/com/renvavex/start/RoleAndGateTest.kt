/*
 * Covers the legal documents reached from the welcome screen, the role choice with its admin rule,
 * and the subscription gate, which leads through plan choice to a payment that stays unpaid. The
 * stored helper saves a user and opens a session for it with the email set, and the admin test
 * depends on that email. Screens are mounted inside a NavHost with the app's own graph or route
 * builders. Tests read the current route through a lambda that is assigned during composition.
 */
package com.renvavex.start

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.renvavex.app.navigation.EnhancedSubscriptionDestination
import com.renvavex.app.navigation.PaymentScreenRoute
import com.renvavex.app.navigation.SubscriptionRequiredDestination
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvavex.app.navigation.appNavGraph
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature_auth.ui.screens.UserTypeSelectionScreen
import com.renvavex.feature_auth.ui.viewmodels.UserTypeSelectionViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 8 to 10: the legal documents, the role choice and its admin rule, the subscription gate. */
class RoleAndGateTest : AppHarness(grantPermissions = false) {
    @After fun clear() = freshSession()

    private fun stored(email: String, type: UserType = UserType.BUYER): User = runBlocking {
        val user = User(id = "u-${email.substringBefore('@')}", email = email, name = "Hana", userType = type)
        appSingleton<UserRepository>().createUser(user)
        UserSession.initializeFromUser(user, onboardingCompleted = false)
        // The email is set on the session after initializeFromUser. The admin test's two accounts
        // differ only in this email.
        UserSession.email = email
        user
    }

    @Test
    fun theWelcomeScreenOpensTheTermsAndThePrivacyPolicy() {
        lateinit var open: (String) -> Unit
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    // the app's start graph, entered at its welcome screen
                    val nav = rememberNavController()
                    open = { nav.navigate(it) }
                    // A blank start destination lets the graph be built first. The welcome route
                    // is opened afterwards.
                    NavHost(nav, startDestination = "blank") { composable("blank") {}; appNavGraph(nav) }
                }
            }
        }
        // Navigation waits until the first composition is idle, so the graph exists when navigate
        // is called.
        compose.waitForIdle()
        compose.runOnUiThread { open("general_welcome") }
        compose.onNodeWithText("Welcome to Renvavex").assertExists()
        compose.onNodeWithText("Terms of Service").performClick()
        // Each document's text must show after its link is tapped. Back returns to the welcome
        // screen for the next link.
        until { shows("By using the app you agree to these terms.") }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Privacy Policy").performClick()
        until { shows("your national ID and payment details are never shown") }
    }

    @Test
    fun choosingARoleOnTheRoleScreenStoresItOnTheUserAndTheSession() {
        val user = stored("hana@renvavex.test")
        val vm = viewModel<UserTypeSelectionViewModel>()
        var chosen: UserType? = null
        compose.runOnUiThread {
            compose.activity.setContent { RenvavexTheme { UserTypeSelectionScreen(onUserTypeSelected = { chosen = it }, viewModel = vm) } }
        }
        // This ordinary user is not offered an admin choice.
        compose.onNodeWithText("Admin").assertDoesNotExist()
        compose.onNodeWithText("Bank Partner").performClick()
        // After the card is picked, the confirm button's text names the chosen role.
        compose.onNodeWithText("Continue as Bank").performClick()
        until { chosen != null }
        assertEquals(UserType.BANK, chosen)
        assertEquals(UserType.BANK, UserSession.userType)
        val saved = runBlocking { appSingleton<UserRepository>().getUserById(user.id) }!!
        assertEquals(UserType.BANK, saved.userType)
        // The chosen role is also added to the user's available roles.
        assertTrue(UserType.BANK in saved.availableRoles)
    }

    @Test
    fun adminIsRefusedExceptForTheAdminAccount() {
        stored("hana@renvavex.test")
        val vm = viewModel<UserTypeSelectionViewModel>()
        // Lets the view model settle before isAdminAllowed is read.
        compose.waitForIdle()
        assertFalse(vm.isAdminAllowed.value)
        var called = false
        // Without permission, choosing admin neither calls the callback nor changes the role
        // stored earlier.
        vm.selectRole(UserType.ADMIN) { called = true }
        compose.waitForIdle()
        assertFalse(called)
        assertEquals(UserType.BUYER, UserSession.userType)

        freshSession()
        stored("admin@mail.example")
        // A new view model, so its admin check runs against the new session.
        val admin = anotherViewModel<UserTypeSelectionViewModel>("admin")
        assertTrue(admin.isAdminAllowed.value)
        admin.selectRole(UserType.ADMIN) { called = true }
        until { called }
        assertEquals(UserType.ADMIN, UserSession.userType)
    }

    @Test
    fun theSubscriptionGateLeadsThroughPlanSelectionToAPaymentThatStaysUnpaid() {
        stored("gate@renvavex.test", UserType.SUPPLIER)
        lateinit var route: () -> String?
        var paymentEntry: androidx.navigation.NavBackStackEntry? = null
        // Lazy, because the payment entry exists only once navigation reaches the payment route.
        // The view model is taken from that back-stack entry, which is the store its screen uses.
        val payment by lazy { androidx.lifecycle.ViewModelProvider(paymentEntry!!)[PaymentViewModel::class.java] }
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    // the gate's routes as the start graph registers them, each screen's view model from the activity's Hilt factory
                    val nav = rememberNavController()
                    route = { nav.currentDestination?.route }
                    NavHost(nav, startDestination = "subscription_required") {
                        // Each destination builder returns content that is called with the
                        // composable scope and the entry.
                        composable("subscription_required") { e -> SubscriptionRequiredDestination(nav)(this, e) }
                        composable("subscription_plan_selection") { e -> EnhancedSubscriptionDestination(nav)(this, e) }
                        // The payment route carries the plan id, name and amount as string
                        // arguments.
                        composable("subscription_payment/{planId}/{planName}/{amount}", listOf(
                            navArgument("planId") { type = NavType.StringType }, navArgument("planName") { type = NavType.StringType },
                            navArgument("amount") { type = NavType.StringType })
                        ) { e -> paymentEntry = e; PaymentScreenRoute(nav)(this, e) }
                        composable("main_graph") {}
                    }
                }
            }
        }
        // Invoking the click action directly also works on a node that is not on screen.
        compose.onNodeWithText("See Plans").performSemanticsAction(SemanticsActions.OnClick)   // below the fold of the small test screen
        // The plan buttons' text starts with Choose.
        until { route() == "subscription_plan_selection" && shows("Choose ") }
        // The first plan offered is taken.
        compose.onAllNodes(hasText("Choose ", substring = true) and hasClickAction())[0].performClick()
        until { route()?.startsWith("subscription_payment") == true }
        compose.onNodeWithText("Pay Now").performSemanticsAction(SemanticsActions.OnClick)
        // Waits until the payment has left its starting state. In the test it must not reach
        // Success.
        until { payment.uiState.value.status.let { it is PaymentStatus.Pending || it is PaymentStatus.Error || it is PaymentStatus.Success } }
        assertFalse(payment.uiState.value.status is PaymentStatus.Success)
        // Cancel returns to plan selection and leaves no subscription behind.
        compose.onNodeWithText("Cancel").performSemanticsAction(SemanticsActions.OnClick)
        until { route() == "subscription_plan_selection" }
        assertFalse(UserSession.hasActiveSubscription())
    }
}
