package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon of the price seeker reports top bar.
 */
internal class BackButtonContent(
    /**
     * Callback to trigger navigation backward.
     */
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each click runs onBack; the icon is the shared lambda_2 content, reused across calls.
        IconButton(onClick = onBack, content = { PriceSeekerReportsScreenLambda3() })
    }
}
