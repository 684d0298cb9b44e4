/*
 * Checks the first moments of MainActivity with no permissions granted up front, so the permission
 * gate is the first screen shown. The gate test walks the three prompts in a fixed order, and the
 * consent test reads the consent state once the activity is idle. The splash test twice swaps the
 * activity's content for a fresh nav host, before and after logging a user in, and compares which
 * splash callback fires.
 */
package com.renvavex.start

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import androidx.activity.compose.setContent
import androidx.compose.runtime.key
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvavex.core.base.R
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.ui.splash.SplashScreen
import com.renvavex.ui.theme.RenvavexTheme
import kotlinx.coroutines.runBlocking
import com.renvavex.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Jobs 1 and 2 from MainActivity: the permission gate asks for each permission in turn, the start asks for ads
 * consent (which the stand-in never gives), and the splash picks the first screen (shown in the activity's content,
 * its view model from the activity's Hilt factory).
 */
class StartTest : AppHarness(grantPermissions = false) {
    /**
     * Runs after each test, pass or fail, so the login the splash test leaves behind never reaches
     * the next test run in this JVM.
     */
    @After fun clear() = freshSession()

    @Test
    fun thePermissionGateAsksForEachPermissionInTurnAndSkipMovesOn() {
        // The list order is the order the gate must ask in: each pass waits for its own title, so
        // a prompt shown out of turn makes the wait time out.
        for (title in listOf(R.string.location_permission_title, R.string.camera_permission_title, R.string.audio_permission_title)) {
            until { shows(compose.activity.getString(title)) }
            compose.onNodeWithText(compose.activity.getString(R.string.permission_allow)).assertExists()
            compose.onNodeWithText(compose.activity.getString(R.string.not_now)).performClick()
            compose.waitForIdle()
            assertFalse(shows(compose.activity.getString(title)))
        }
    }

    @Test
    fun adsConsentIsAskedAtStartAndAdsStayOff() {
        compose.waitForIdle()
        val consent = UserMessagingPlatform.getConsentInformation(compose.activity)
        // REQUIRED together with canRequestAds false means the consent question is still open, so
        // no ad may be requested.
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent.consentStatus)
        assertFalse(consent.canRequestAds())
    }

    @Test
    fun theSplashOpensTheWelcomeScreenWithoutASessionAndTheAppWithOne() {
        var shown = 0
        fun splash(): () -> String? {
            var outcome: String? = null
            // Each showing gets a new key, so Compose throws the old subtree away, with its
            // remembered NavController, instead of reusing it.
            val showing = ++shown
            compose.runOnUiThread {
                compose.activity.setContent {
                    // a nav host of its own per showing: a new back-stack entry, so a new SplashViewModel
                    RenvavexTheme {
                        key(showing) {
                            NavHost(rememberNavController(), startDestination = "splash") {
                                composable("splash") { SplashScreen(onSessionValid = { outcome = "main" }, onNoSession = { outcome = "welcome" }) }
                            }
                        }
                    }
                }
            }
            // outcome is read only when the returned lambda is called, so the caller can poll it
            // until a splash callback has set it.
            return { outcome }
        }
        val first = splash()
        until { first() != null }
        assertEquals("welcome", first())
        runBlocking {
            val user = User(id = "back-again", email = "back@renvavex.test", name = "Back", userType = UserType.BUYER)
            // The user goes into the repository object the app's own view models get, so the
            // second splash can find it.
            appSingleton<UserRepository>().createUser(user)
            UserSession.initializeFromUser(user, onboardingCompleted = true)
            UserSession.isLoggedIn = true
        }
        val second = splash()
        until { second() != null }
        assertEquals("main", second())
    }
}
