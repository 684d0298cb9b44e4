/*
 * Inverts the Boolean in the given Compose MutableState on each call, so composables reading that
 * state recompose, and no view model is involved.
 */
package com.renvavex.feature_auth.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

internal class ToggleConfirmPasswordVisibilityAction(
    private val confirmPasswordVisibleDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        var confirmPasswordVisible by confirmPasswordVisibleDelegate
        confirmPasswordVisible = !confirmPasswordVisible
    }
}
