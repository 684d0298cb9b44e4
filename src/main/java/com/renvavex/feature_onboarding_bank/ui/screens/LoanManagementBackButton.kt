package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun LoanManagementBackButton(onBack: () -> Unit) {
    // The icon-only back arrow, as a button that calls onBack.
    IconButton(onClick = onBack) { LoanManagementBackIcon() }
}
