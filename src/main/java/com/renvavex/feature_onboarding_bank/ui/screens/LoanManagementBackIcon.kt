/*
 * Draws the filled back-arrow icon with the content description "Volver"; it handles no clicks
 * itself.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun LoanManagementBackIcon() {
    Icon(Icons.Default.ArrowBack, "Volver")
}
