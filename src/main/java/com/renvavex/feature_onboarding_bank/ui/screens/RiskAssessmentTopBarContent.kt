/*
 * Draws a top-bar back-arrow button that runs the supplied onBack callback when tapped, packaged
 * as a composable function value.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Suppress("FunctionCyclomaticComplexity", "FunctionName")
internal class RiskAssessmentTopBarContent(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack) {
            // The content description gives accessibility services a spoken label, since the arrow
            // icon shows no text.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
            )
        }
    }
}
