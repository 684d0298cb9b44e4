/*
 * Drives SignUpViewModel through its four steps, both from the composed sign-up route and by
 * events, and checks the national-ID check, Google sign-up, and the rules enforced by each step
 * and by the final submit. basicInfo fills step one, and throughTheSteps goes on through the role,
 * the region, zone and woreda lists that load one after another, the terms and the submit, then
 * waits for success or an error. Tests that need a second attempt in the same run use another view
 * model, so no form state carries over.
 */
package com.renvavex.start

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renvavex.core.domain.models.UserType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvavex.app.navigation.SignUpRoute
import com.renvavex.ui.theme.RenvavexTheme
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 7: the four sign-up steps with the national-ID check, and sign-up with Google; then its step rules. */
class SignUpTest : AppHarness(grantPermissions = false) {
    @After fun clear() = freshSession()

    /**
     * The default ID has its twelve digits split by spaces. The first test accepts that form.
     */
    private fun SignUpViewModel.basicInfo(email: String, nationalId: String = "1234 5678 9012") {
        onEvent(SignUpEvent.FullNameChanged("Abebe Kebede"))
        onEvent(SignUpEvent.EmailChanged(email))
        onEvent(SignUpEvent.PhoneChanged("0911223344"))
        onEvent(SignUpEvent.NationalIdChanged(nationalId))
        onEvent(SignUpEvent.PasswordChanged("secret12"))
        onEvent(SignUpEvent.ConfirmPasswordChanged("secret12"))
    }

    /** Steps 1 to 4: basic info, role, place (region, zone and woreda from the bundled hierarchy), terms. */
    private fun SignUpViewModel.throughTheSteps(email: String, nationalId: String = "1234 5678 9012") {
        basicInfo(email, nationalId)
        // StepChanged moves forward only when the current step's checks pass, as
        // eachStepIsCheckedBeforeMovingOnAndBackIsFree shows.
        onEvent(SignUpEvent.StepChanged(2))
        onEvent(SignUpEvent.UserTypeSelected(UserType.BUYER))
        onEvent(SignUpEvent.StepChanged(3))
        // Regions load asynchronously. Zones load only after a region is chosen and woredas only
        // after a zone, so each wait comes before the next choice.
        until { uiState.value.availableRegions.isNotEmpty() }
        onEvent(SignUpEvent.RegionChanged(uiState.value.availableRegions.first()))
        until { uiState.value.availableZones.isNotEmpty() }
        onEvent(SignUpEvent.ZoneChanged(uiState.value.availableZones.first()))
        until { uiState.value.availableWoredas.isNotEmpty() }
        onEvent(SignUpEvent.WoredaChanged(uiState.value.availableWoredas.first()))
        onEvent(SignUpEvent.StepChanged(4))
        // Step 4 is reached only if every earlier step passed.
        assertEquals(4, uiState.value.currentStep)
        onEvent(SignUpEvent.AcceptTermsChanged(true))
        onEvent(SignUpEvent.SignUpClicked)
        until { uiState.value.isSuccess || uiState.value.error != null }
    }

    @Test
    fun signUpInFourStepsOnTheSignUpScreenStoresTheVerifiedUserAndGoesOnToOnboarding() {
        // Set when the register destination is composed, so the view model the screen uses can be
        // fetched from its back-stack entry.
        var entry: androidx.navigation.NavBackStackEntry? = null
        lateinit var route: () -> String?
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    val nav = rememberNavController()
                    route = { nav.currentDestination?.route }
                    NavHost(nav, startDestination = "register") {
                        composable("register") { e -> entry = e; SignUpRoute(nav)(this, e) }
                        composable("onboarding_buyer") {}
                    }
                }
            }
        }
        val vm = until { entry != null }.let { androidx.lifecycle.ViewModelProvider(entry!!)[SignUpViewModel::class.java] }
        // Finds a field by its label among editable nodes and scrolls it into view first, since
        // the form is taller than the test screen.
        fun field(label: String, text: String) = compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(text)
        fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()
        field("Full Name", "Abebe Kebede"); field("Email", "new.buyer@renvavex.test"); field("National ID (Fayda)", "1234 5678 9012")
        field("Phone Number", "0911223344"); field("Password", "secret12"); field("Confirm Password", "secret12")
        click("Next")
        compose.onNodeWithText("Step 2 of 4").assertExists()
        click("Buyer"); click("Next")
        compose.onNodeWithText("Step 3 of 4").assertExists()
        // the region, zone and woreda menus hand their choice to the view model
        until { vm.uiState.value.availableRegions.isNotEmpty() }
        vm.onEvent(SignUpEvent.RegionChanged(vm.uiState.value.availableRegions.first()))
        until { vm.uiState.value.availableZones.isNotEmpty() }
        vm.onEvent(SignUpEvent.ZoneChanged(vm.uiState.value.availableZones.first()))
        until { vm.uiState.value.availableWoredas.isNotEmpty() }
        vm.onEvent(SignUpEvent.WoredaChanged(vm.uiState.value.availableWoredas.first()))
        click("Next")
        compose.onNodeWithText("Step 4 of 4").assertExists()
        // The only toggleable node on step 4 is the terms box.
        compose.onNode(isToggleable()).performClick()                 // accept the terms and the privacy policy
        compose.onNode(hasClickAction() and hasText("Create Account")).performScrollTo().performClick()
        // Stops on either outcome, so a refusal fails on the error check below instead of timing
        // out.
        until { route() == "onboarding_buyer" || vm.uiState.value.error != null }
        assertNull(vm.uiState.value.error)
        val user = runBlocking { appSingleton<UserRepository>().getUserById(vm.uiState.value.userId!!) }!!
        assertEquals(UserType.BUYER, user.userType)
        assertTrue(user.isVerified)                                  // the national-ID check named the person
        assertEquals(vm.uiState.value.region, user.region)
        assertTrue(UserSession.isLoggedIn)
        assertFalse(UserSession.isOnboardingCompleted)
        // Some row in the backend's audit table must contain the new user's id.
        assertTrue(backend.table("audit").values.any { it.values.contains(user.id) })   // the sign-up is audited
    }

    @Test
    fun aNationalIdTooShortOrRefusedByTheRegisterIsRefused() {
        val vm = viewModel<SignUpViewModel>()
        // Two digits fail the format check, with the message below.
        vm.throughTheSteps("short.id@renvavex.test", nationalId = "12")
        assertEquals("Please enter a valid 12-digit Fayda National ID (FIN).", vm.uiState.value.error)
        assertFalse(UserSession.isLoggedIn)
        // an ID the national register refuses makes no (verified) account
        val refused = anotherViewModel<SignUpViewModel>("refused").apply { throughTheSteps("refused.id@renvavex.test", nationalId = "98765") }
        assertEquals("Fayda verification failed: the ID and name were not accepted", refused.uiState.value.error)
        // No user is stored for an ID the register refused.
        assertNull(runBlocking { appSingleton<UserRepository>().getUserByEmail("refused.id@renvavex.test") })
        assertFalse(UserSession.isLoggedIn)
    }

    @Test
    fun signUpWithGoogleTakesTheAccountsNameAndEmail() {
        val vm = viewModel<SignUpViewModel>()
        // The token is empty, and the name and email passed with the event are expected on the
        // stored user.
        vm.onEvent(SignUpEvent.SocialSignUpClicked("google", "", "Tigist Haile", "tigist.haile@gmail.test"))
        until { vm.uiState.value.isSuccess || vm.uiState.value.error != null }
        val user = runBlocking { appSingleton<UserRepository>().getUserById(vm.uiState.value.userId!!) }!!
        assertEquals("Tigist Haile", user.name)
        assertEquals("tigist.haile@gmail.test", user.email)
        assertTrue(UserSession.isGoogleUser())
        assertEquals("Tigist Haile", UserSession.userName)
    }

    @Test
    fun eachStepIsCheckedBeforeMovingOnAndBackIsFree() {
        val vm = viewModel<SignUpViewModel>()
        vm.basicInfo("x@renvavex.test")
        // A confirmation that differs from the password keeps the form on step 1.
        vm.onEvent(SignUpEvent.ConfirmPasswordChanged("other12"))
        vm.onEvent(SignUpEvent.StepChanged(2))
        // The error and the current step are compared as one pair.
        assertEquals("Please fill all fields correctly" to 1, vm.uiState.value.error to vm.uiState.value.currentStep)
        vm.onEvent(SignUpEvent.ConfirmPasswordChanged("secret12"))
        vm.onEvent(SignUpEvent.PhoneChanged("09112"))                 // a phone shorter than 10
        vm.onEvent(SignUpEvent.StepChanged(2))
        assertEquals(1, vm.uiState.value.currentStep)
        vm.onEvent(SignUpEvent.PhoneChanged("0911223344"))
        vm.onEvent(SignUpEvent.StepChanged(2))
        // With no role chosen, the form cannot move from step 2 to step 3.
        vm.onEvent(SignUpEvent.StepChanged(3))
        assertEquals("Please select a user type" to 2, vm.uiState.value.error to vm.uiState.value.currentStep)
        vm.onEvent(SignUpEvent.UserTypeSelected(UserType.SUPPLIER))
        vm.onEvent(SignUpEvent.StepChanged(3))
        vm.onEvent(SignUpEvent.StepChanged(4))
        assertEquals("Please select region, zone and woreda" to 3, vm.uiState.value.error to vm.uiState.value.currentStep)
        // Going back needs no check and clears the error.
        vm.onEvent(SignUpEvent.StepChanged(1))
        assertEquals(null to 1, vm.uiState.value.error to vm.uiState.value.currentStep)
    }

    @Test
    fun signUpNeedsTheTermsAcceptedAndAFreeEmail() {
        val vm = viewModel<SignUpViewModel>()
        vm.basicInfo("taken@renvavex.test")
        // No StepChanged is sent, so only the submit's own checks apply.
        vm.onEvent(SignUpEvent.UserTypeSelected(UserType.BUYER))
        vm.onEvent(SignUpEvent.SignUpClicked)
        assertEquals("You must accept the terms and conditions", vm.uiState.value.error)
        vm.onEvent(SignUpEvent.AcceptTermsChanged(true))
        vm.onEvent(SignUpEvent.SignUpClicked)
        until { vm.uiState.value.isSuccess }
        // The account now exists. The session is reset before the second attempt.
        freshSession()
        // A second sign-up with the same email, from a fresh view model.
        val again = anotherViewModel<SignUpViewModel>("again").apply {
            basicInfo("taken@renvavex.test"); onEvent(SignUpEvent.UserTypeSelected(UserType.BUYER))
            onEvent(SignUpEvent.AcceptTermsChanged(true)); onEvent(SignUpEvent.SignUpClicked)
        }
        until { again.uiState.value.error != null }
        // A taken email is refused at submit with this message.
        assertEquals("An account with this email already exists.", again.uiState.value.error)
    }
}
