/*
 * Maps a biometric outcome to a login event; a failure sends nothing, and the message string is
 * ignored.
 */
package com.renvavex.feature_auth.ui.screens

import androidx.compose.runtime.State

import com.renvavex.feature_auth.ui.viewmodels.LoginEvent
import com.renvavex.feature_auth.ui.viewmodels.LoginState
import com.renvavex.feature_auth.ui.viewmodels.LoginViewModel

/** Result callback for biometric authentication; logs in on success. */
internal fun LoginScreenBiometricResultHandler(
    viewModel: LoginViewModel,
    state: State<LoginState>
): (Boolean, String) -> Unit {
    return { success, _ ->
        if (success) {
            // The email is read from state when the prompt reports its result, not when the button
            // was clicked.
            viewModel.onEvent(LoginEvent.BiometricLoginSuccess(state.value.email))
        }
    }
}
