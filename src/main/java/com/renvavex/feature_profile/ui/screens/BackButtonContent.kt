/*
 * Draws a back-arrow icon button that calls the supplied onBack lambda when tapped; the "Back"
 * content description lets screen readers announce it.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class BackButtonContent(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.IconButton(onClick = onBack) {
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Default.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
