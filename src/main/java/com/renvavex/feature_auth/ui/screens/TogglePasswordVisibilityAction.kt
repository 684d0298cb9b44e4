/*
 * Each call negates the shared MutableState<Boolean> it was built with, because the local
 * delegated var reads and writes that state directly.
 */
package com.renvavex.feature_auth.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

internal class TogglePasswordVisibilityAction(
    private val passwordVisibleDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        var passwordVisible by passwordVisibleDelegate
        passwordVisible = !passwordVisible
    }
}
