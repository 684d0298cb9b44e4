/*
 * Draws a back-arrow icon button that passes each tap to the caller's onBack callback and does no
 * navigation itself.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Navigation icon of the financial reports top bar.
@Composable
internal fun FinancialBackButton(
    onBack: () -> Unit
) {
    IconButton(
        onClick = onBack
    ) {
        // With a null contentDescription, screen readers treat the arrow as decorative.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null
        )
    }
}
