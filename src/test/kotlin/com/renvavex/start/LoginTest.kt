/*
 * Drives every way into LoginViewModel from start to finish: email and password on the composed
 * login screen, Google sign-in through a Robolectric-shadowed account and activity result,
 * biometric, guest and demo login, and the input checks that stop a login before any call. Most
 * tests first register an account through the app's AuthRepository with signedUp, which then
 * resets the session so login starts signed out. Success is read from the callback LoginScreen
 * fires, or from the view model's uiState once settled sees success or an error. After each test
 * the session and FlavorConfig are reset, because two tests switch to a mock build and later tests
 * expect the non-mock setting.
 */
package com.renvavex.start

import android.accounts.Account
import android.accounts.AccountManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import com.renvavex.feature_auth.ui.screens.LoginScreen
import com.renvavex.ui.theme.RenvavexTheme
import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.BiometricHelper
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.data.repository.FirebaseAuthRepository
import com.renvavex.feature_auth.domain.repository.AuthRepository
import com.renvavex.feature_auth.ui.viewmodels.LoginEvent
import com.renvavex.feature_auth.ui.viewmodels.LoginViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 3 to 6: the ways in through LoginViewModel, with the app's auth repository, Room and the stand-ins. */
class LoginTest : AppHarness(grantPermissions = false) {
    /**
     * Runs after every test. FlavorConfig goes back to the non-mock setting because
     * demoLoginOnlyInMockBuilds and theBuiltInTestAccountsOnlyInMockBuilds switch it to a mock
     * build, and that global setting would otherwise carry into the next test.
     */
    @After fun clear() { freshSession(); FlavorConfig.initialize(false, false) }

    /**
     * Registers a supplier with the given email. The default password has eight characters, so it
     * passes the six-character minimum that loginInputIsCheckedBeforeAnyCallByEmailOrPhoneForm
     * checks.
     */
    private fun signedUp(email: String, password: String = "secret12") = runBlocking {
        val result = appSingleton<AuthRepository>().signUp(
            email = email, password = password, fullName = "Abebe Kebede", phone = "0911223344",
            userType = UserType.SUPPLIER, nationalId = "123456789012"
        )
        // The result's text is the assertion message, so a refused sign-up fails with its reason
        // instead of a bare assertion error.
        assertTrue(result.toString(), result is Resource.Success)
        // The session is reset after sign-up, so each test's login starts signed out no matter
        // what sign-up left in the session.
        freshSession()
    }

    /**
     * Waits until the login ends either way, then returns the final state, so each test reads the
     * outcome of an event in one call.
     */
    private fun LoginViewModel.settled() = until { uiState.value.isSuccess || uiState.value.error != null }.let { uiState.value }

    /** The login screen, as LoginRoute shows it, with [vm]; returns what it reports on success. */
    private fun loginScreen(vm: LoginViewModel): () -> Triple<UserType?, String, String>? {
        // The success callback and the returned lambda both capture this variable, so the lambda
        // sees a value that the UI thread sets later. It stays null until onLoginSuccess fires.
        var reported: Triple<UserType?, String, String>? = null
        // setContent must run on the test activity's UI thread, so the composition is installed
        // through runOnUiThread.
        compose.runOnUiThread {
            compose.activity.setContent {
                // onLoginSuccess passes the user type, user id and name in that order, and the
                // Triple keeps that order. Navigation to register does nothing here.
                RenvavexTheme { LoginScreen(onLoginSuccess = { t, id, name -> reported = Triple(t, id, name) }, onNavigateToRegister = {}, viewModel = vm) }
            }
        }
        return { reported }
    }

    @Test
    fun emailAndPasswordLoginOnTheLoginScreenStartsTheSession() {
        // The account must exist before login. The same email and the default password are typed
        // below.
        signedUp("abebe@renvavex.test")
        val reported = loginScreen(viewModel<LoginViewModel>())
        // The email field is found by its label among editable nodes. performTextReplacement
        // overwrites whatever the field already holds.
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextReplacement("abebe@renvavex.test")
        // performTextInput appends, so this step needs the password field to start empty.
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret12")
        compose.onNodeWithText("Sign In").performClick()
        until { reported() != null }
        // Type and name are compared as one pair. The id is generated at sign-up, so it is checked
        // against the session instead.
        assertEquals(UserType.SUPPLIER to "Abebe Kebede", reported()!!.first to reported()!!.third)
        assertTrue(UserSession.isLoggedIn)
        assertEquals(reported()!!.second, UserSession.userId)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        signedUp("almaz@renvavex.test")
        val vm = viewModel<LoginViewModel>()
        vm.onEvent(LoginEvent.EmailChanged("almaz@renvavex.test"))
        vm.onEvent(LoginEvent.PasswordChanged("wrong-pass"))
        // LoginClicked starts the sign-in asynchronously, and settled waits for its outcome.
        vm.onEvent(LoginEvent.LoginClicked)
        val state = vm.settled()
        // The same message is expected at the end of
        // loginInputIsCheckedBeforeAnyCallByEmailOrPhoneForm for a phone that has no account, so
        // the text does not reveal which part was wrong.
        assertEquals("Invalid email or password", state.error)
        assertFalse(state.isSuccess)
        assertFalse(UserSession.isLoggedIn)
    }

    @Test
    fun aPasswordChangeThatIsNotAppliedIsNotReportedAsDone() {
        // No test here creates user-1, so changePassword must return false instead of reporting
        // success.
        assertFalse(runBlocking { appSingleton<UserRepository>().changePassword("user-1", "newsecret12") })
    }

    @Test
    fun googleLoginOnTheLoginScreenMakesANewUserWhoMustChooseARole() {
        // Robolectric's AccountManager shadow receives one Google-type account for the sign-in
        // flow that the screen starts.
        AccountManager.get(compose.activity).let { shadowOf(it).addAccount(Account("tigist@gmail.test", "com.google")) }
        val vm = viewModel<LoginViewModel>()
        val reported = loginScreen(vm)
        // The Google button sits below the visible area of the small test screen, so it is
        // scrolled into view before the click.
        compose.onNodeWithText("Continue with Google").performScrollTo().performClick()
        compose.waitForIdle()
        // the sign-in activity the screen started runs and hands its result back
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        // Robolectric does not run started activities, so the launched intent is read back from
        // the shadow. Its activity class is built and created with that same intent, and after
        // create its shadow holds the result code and data it set.
        val hub = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<android.app.Activity>, started.intent).create().get()
        // The result is delivered to the login activity on the UI thread, where the screen's
        // result callback runs.
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(started.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent) }
        until { reported() != null }
        assertNull(reported()!!.first)                 // no role yet: LoginRoute opens the role choice
        assertNotNull(UserSession.authToken)           // the Firebase ID token of the Google account
        // The stored user is looked up by the id the screen reported, which shows that the Google
        // login saved the account's email.
        assertEquals("tigist@gmail.test", runBlocking { appSingleton<UserRepository>().getUserById(reported()!!.second) }?.email)
    }

    @Test
    fun theFirebaseRepositoryRefusesAGoogleLoginWithoutAVerifiableToken() {
        // The repository is built directly instead of taken from the app's graph, so only this
        // class's checks are tested.
        val firebase = FirebaseAuthRepository()
        // An empty ID token is refused.
        assertTrue(runBlocking { firebase.socialLogin("Google", "", "Tigist Alemu", "tigist@gmail.test") } is Resource.Error)
        // a token Google Sign-In did not issue in this session, e.g. one left from an earlier run
        assertTrue(runBlocking { firebase.socialLogin("Google", "header.payload.signature", "Tigist Alemu", "tigist@gmail.test") } is Resource.Error)
    }

    @Test
    fun theFirebaseRepositoryRestoresASessionWithoutClaimingABuyer() {
        val firebase = FirebaseAuthRepository()
        // The sign-up result is not checked. Only what getCurrentUser rebuilds afterwards matters.
        runBlocking { firebase.signUp("hana@renvavex.test", "secret12", "Hana Girma", "0911223355", UserType.SUPPLIER, "123456789013") }
        // The cast fails the test if the restore returns anything other than Success.
        val restored = runBlocking { firebase.getCurrentUser() } as Resource.Success
        assertNull(restored.data.userType)   // Firebase holds no type: the stored user's type decides, as after login
    }

    @Test
    fun biometricLoginIsOfferedAfterARememberedLoginAndSignsInTheStoredUserAndIsRefusedWithoutBiometrics() {
        signedUp("bio@renvavex.test")
        val manager = compose.activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // The shadowed BiometricManager decides what the helper sees about device support.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(manager).setCanAuthenticate(false)  // a device without biometrics: the prompt refuses at once
        val refused = mutableListOf<String>()
        // Only refusals are recorded, with their reason.
        BiometricHelper(compose.activity).showBiometricPrompt(compose.activity) { ok, why -> if (!ok) refused += why }
        // Exactly one refusal with this text is expected, and it must have arrived before this
        // line, because nothing is awaited between the prompt call and this check.
        assertEquals(listOf("Biometric authentication is not available on this device"), refused)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(manager).setCanAuthenticate(true)
        assertTrue(BiometricHelper(compose.activity).isBiometricAvailable())
        // a password login with "Remember me" (on by default) offers biometric login on the next login screen
        viewModel<LoginViewModel>().apply {
            // A successful password login with Remember me at its default stores what the next
            // login screen needs in order to offer biometrics.
            onEvent(LoginEvent.EmailChanged("bio@renvavex.test")); onEvent(LoginEvent.PasswordChanged("secret12")); onEvent(LoginEvent.LoginClicked)
        }.settled()
        // The session is reset, so the next screen starts signed out while the remembered login
        // stays stored.
        freshSession()
        // A second, newly created view model, so its state is built from what the remembered login
        // stored and not taken over from the first one.
        val vm = anotherViewModel<LoginViewModel>("next")
        loginScreen(vm)
        // The biometric option appears only once the new view model has found the remembered
        // login.
        until { shows("Sign in with biometrics") }
        // the prompt's success hands the email on (LoginScreenBiometricResultHandler)
        vm.onEvent(LoginEvent.BiometricLoginSuccess("bio@renvavex.test"))
        val state = vm.settled()
        assertNull(state.error)
        // The stored user's type, supplier from signedUp, reaches the session.
        assertEquals(UserType.SUPPLIER, UserSession.userType)
    }

    @Test
    fun guestLoginStoresAnOnboardedBuyerWithoutSubscription() {
        val vm = viewModel<LoginViewModel>()
        // Guest login needs no email or password.
        vm.onEvent(LoginEvent.GuestLoginClicked)
        val state = vm.settled()
        assertEquals(UserType.BUYER, state.userType)
        // The guest is a stored user and is found by the id in the state.
        val guest = runBlocking { appSingleton<UserRepository>().getUserById(state.userId!!) }
        assertEquals("Guest", guest?.name)
        // A guest skips onboarding but gets no subscription.
        assertTrue(UserSession.isOnboardingCompleted)
        assertFalse(UserSession.hasActiveSubscription())
    }

    @Test
    fun demoLoginOnlyInMockBuilds() {
        val vm = viewModel<LoginViewModel>()
        // With the non-mock setting that the After hook restores, a demo login ends in an error
        // state instead of doing nothing.
        vm.onEvent(LoginEvent.QuickDemoLogin(UserType.BANK))
        assertEquals("Demo access is disabled in production", vm.settled().error)
        FlavorConfig.initialize(false, true)   // a mock build
        vm.onEvent(LoginEvent.QuickDemoLogin(UserType.BANK))
        until { vm.uiState.value.isSuccess }
        // The role passed with the event becomes the session's role.
        assertEquals(UserType.BANK, UserSession.userType)
    }

    @Test
    fun theBuiltInTestAccountsOnlyInMockBuilds() {
        val users = appSingleton<UserRepository>()
        // Outside a mock build the built-in address is unknown, so authentication returns null.
        assertNull(runBlocking { users.authenticateUser("tester.buyer@shop.example", "secret12") })
        FlavorConfig.initialize(false, true)   // a mock build
        assertEquals(UserType.BUYER, runBlocking { users.authenticateUser("tester.buyer@shop.example", "secret12") }?.userType)
    }

    @Test
    fun loginInputIsCheckedBeforeAnyCallByEmailOrPhoneForm() {
        val vm = viewModel<LoginViewModel>()
        // Sets the login method, the identifier (EmailChanged carries a phone as well) and the
        // password, clicks, then reads the error at once. Input checks answer synchronously, so
        // loading must already be false.
        fun tryLogin(id: String, password: String, email: Boolean = true): String? {
            vm.onEvent(LoginEvent.LoginMethodChanged(email))
            vm.onEvent(LoginEvent.EmailChanged(id))
            vm.onEvent(LoginEvent.PasswordChanged(password))
            vm.onEvent(LoginEvent.LoginClicked)
            return vm.uiState.value.error.also { assertFalse(vm.uiState.value.isLoading) }
        }
        val refused = "Please check your input and try again"
        assertEquals(refused, tryLogin("abebe@renvavex.test", "12345"))        // password under 6
        assertEquals(refused, tryLogin("abebe.renvavex", "secret12"))          // no @
        assertEquals(refused, tryLogin("091122", "secret12", email = false))   // phone under 10 digits
        // Ten characters long, but with letters, so the phone check still refuses it.
        assertEquals(refused, tryLogin("09112233ab", "secret12", email = false))
        // The error is cleared so the next check starts clean. The password stays from the last
        // attempt.
        vm.onEvent(LoginEvent.ErrorDismissed)
        vm.onEvent(LoginEvent.LoginMethodChanged(false))
        // A phone written with a leading plus counts as well-formed, unlike the short and lettered
        // ones above.
        vm.onEvent(LoginEvent.EmailChanged("+251911223344"))
        vm.onEvent(LoginEvent.LoginClicked)
        assertTrue(vm.uiState.value.isLoading)                                  // a well-formed phone goes on to sign in
        // No account has this phone, so the login ends with the same refusal as a wrong password.
        assertEquals("Invalid email or password", vm.settled().error)
    }
}
