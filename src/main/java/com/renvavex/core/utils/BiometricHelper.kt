/*
 * Checks that strong or weak biometrics can be used, then shows the system prompt over the given
 * activity and reports back through onResult. Callbacks run on the main thread through the
 * activity's main executor. onResult is called once per prompt, either on success or on a terminal
 * error, such as the user pressing Cancel.
 */
package com.renvavex.core.utils

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Asks the user to confirm with a fingerprint or face. onResult gets true on success, or false with
 * the reason, including when the device has no enrolled biometrics.
 */
class BiometricHelper(private val context: Context) {

    /**
     * Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, counts as
     * unavailable.
     */
    fun isBiometricAvailable(): Boolean =
        BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS

    fun showBiometricPrompt(activity: FragmentActivity, onResult: (Boolean, String) -> Unit) {
        if (!isBiometricAvailable()) {
            onResult(false, "Biometric authentication is not available on this device")
            return
        }
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success and errors are handled; a single unrecognised attempt leaves the
                // prompt open and calls nothing.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onResult(true, "")
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onResult(false, errString.toString())
                }
            }
        )
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login")
            .setSubtitle("Log in with your fingerprint or face")
            .setNegativeButtonText("Cancel")
            .setAllowedAuthenticators(BIOMETRIC_STRONG or BIOMETRIC_WEAK)
            .build()
        prompt.authenticate(info)
    }
}
