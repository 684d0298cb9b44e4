/*
 * Checks where LoginRoute sends each kind of login. It hosts the app's login route in a NavHost
 * whose other destinations are empty, and polls the current route. A guest reaches the
 * subscription gate while logged in, a supplier signed up beforehand is sent to supplier
 * onboarding, and "Sign up" leads to register. The session is reset after each test.
 */
package com.renvavex.start

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvavex.app.navigation.LoginRoute
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.domain.repository.AuthRepository
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The gate LoginRoute applies after a login: a role first, then onboarding, then the subscription. The route is the
 * app's own, set in the activity's content; its screen's view model comes from the activity's Hilt factory.
 */
class LoginRouteTest : AppHarness(grantPermissions = false) {
    /**
     * Resetting after each test keeps one test's login out of the next.
     */
    @After fun clear() = freshSession()

    /**
     * Sets the activity's content to the login route and returns a way to read the current route.
     * The returned wrapper reads the lateinit only when called, so it need not be set yet when
     * loginRoute returns.
     */
    private fun loginRoute(): () -> String? {
        lateinit var route: () -> String?
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    val nav = rememberNavController()
                    route = { nav.currentDestination?.route }
                    NavHost(nav, startDestination = "login") {
                        // LoginRoute(nav) yields the destination's content, called here with the
                        // scope and back stack entry that composable supplies.
                        composable("login") { LoginRoute(nav)(this, it) }
                        // Every place LoginRoute may navigate to gets an empty destination, so
                        // navigating there succeeds and shows in the route.
                        for (r in listOf("user_type_selection", "onboarding_buyer", "onboarding_supplier", "onboarding_bank", "subscription_required", "main_graph", "register"))
                            composable(r) {}
                    }
                }
            }
        }
        return { route() }
    }

    @Test
    fun aGuestIsOnboardedButStopsAtTheSubscriptionGate() {
        val route = loginRoute()
        // The button is scrolled into view before the click.
        compose.onNodeWithText("Continue as guest").performScrollTo().performClick()
        until { route() == "subscription_required" }
        // The guest stays logged in even though the gate stops it.
        assertTrue(UserSession.isLoggedIn)
    }

    @Test
    fun aNewSupplierGoesToItsOnboardingFirst() {
        runBlocking {
            // The supplier account is created through the app's auth repository, and signUp must
            // report Success.
            val signedUp = appSingleton<AuthRepository>().signUp("sel@renvavex.test", "secret12", "Selam", "0911223344", UserType.SUPPLIER, "123456789012")
            assertTrue(signedUp is Resource.Success)
        }
        // The session from sign-up is dropped, so the route below is reached only through the
        // sign-in form.
        freshSession()
        val route = loginRoute()
        // Fields are found by being editable and by their label text.
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextReplacement("sel@renvavex.test")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret12")
        compose.onNodeWithText("Sign In").performClick()
        // A new supplier has not finished onboarding, so it goes to supplier onboarding, not to
        // the subscription gate.
        until { route() == "onboarding_supplier" }
    }

    @Test
    fun signUpIsOfferedFromTheLoginScreen() {
        val route = loginRoute()
        // Scrolled into view before the click, as with the guest button.
        compose.onNodeWithText("Sign up").performScrollTo().performClick()
        until { route() == "register" }
    }
}
