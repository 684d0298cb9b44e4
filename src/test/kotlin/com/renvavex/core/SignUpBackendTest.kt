/*
 * Fills in the sign-up form through SignUpViewModel's events and waits for the result. It then
 * checks that the backend's users table holds the new user under the id the view model reports,
 * and that a user-data sync run by the sync manager succeeds for that session.
 */
package com.renvavex.core

import android.os.Looper
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel
import com.renvavex.testing.AppHarness
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A user who signs up is stored on the backend under the id the app knows, so the user's later calls find them. */
class SignUpBackendTest : AppHarness(grantPermissions = false) {

    /**
     * Signing up leaves a session behind, which is cleared here.
     */
    @After
    fun signOut() = UserSession.clearSession()

    @Test
    fun aSignedUpUserIsFoundByTheLaterSyncOfTheirData() {
        val signUp = viewModel<SignUpViewModel>()
        // Each field is filled in before SignUpClicked, which comes last, so the submit sees the
        // whole form.
        listOf(SignUpEvent.FullNameChanged("Almaz Tesfaye"), SignUpEvent.EmailChanged("signup.sync@renvavex.test"),
            SignUpEvent.PhoneChanged("0911223344"), SignUpEvent.NationalIdChanged("1234 5678 9012"),
            SignUpEvent.PasswordChanged("secret12"), SignUpEvent.ConfirmPasswordChanged("secret12"),
            SignUpEvent.UserTypeSelected(UserType.SUPPLIER), SignUpEvent.AcceptTermsChanged(true), SignUpEvent.SignUpClicked
        ).forEach(signUp::onEvent)
        // Runs the main looper in 100 ms steps until sign-up ends in success or an error, for up
        // to 15_000 ms.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            signUp.uiState.value.isSuccess || signUp.uiState.value.error != null
        }
        // Checked before reading userId, so a failed sign-up fails here with its error instead of
        // with a null id.
        assertNull(signUp.uiState.value.error)
        val id = signUp.uiState.value.userId!!

        // The backend row is keyed by the same id the view model reports.
        assertEquals("signup.sync@renvavex.test", backend.table("users")[id]?.get("email"))
        // The sync finds the user only if the backend stores them under that id.
        assertTrue(runBlocking { CoreGraph.fcmService().syncManager.syncUserData() }.isSuccess)
    }
}
