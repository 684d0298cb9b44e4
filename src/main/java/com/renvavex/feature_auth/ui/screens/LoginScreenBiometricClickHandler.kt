/*
 * Builds the biometric button's click action, which shows the biometric prompt and hands its
 * outcome to a new LoginScreenBiometricResultHandler.
 */
package com.renvavex.feature_auth.ui.screens

import android.content.Context

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.renvavex.core.utils.BiometricHelper
import com.renvavex.feature_auth.ui.viewmodels.LoginState
import com.renvavex.feature_auth.ui.viewmodels.LoginViewModel

/** Biometric button click handler. */
internal fun LoginScreenBiometricClickHandler(
    context: Context,
    biometricHelper: BiometricHelper,
    viewModel: LoginViewModel,
    state: State<LoginState>
): () -> Unit {
    // If the context is not a FragmentActivity, the safe cast gives null and the click does
    // nothing, since the prompt needs that activity.
    return {
        (context as? FragmentActivity)?.let { activity ->
            biometricHelper.showBiometricPrompt(
                activity = activity,
                onResult = LoginScreenBiometricResultHandler(viewModel, state)
            )
        }
    }
}
