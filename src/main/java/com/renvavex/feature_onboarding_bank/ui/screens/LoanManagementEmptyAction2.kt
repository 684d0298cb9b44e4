package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun LoanManagementBackIcon(onBack: () -> Unit) {
    // The no-argument call resolves to the icon-only overload, so this does not recurse.
    IconButton(onClick = onBack) { LoanManagementBackIcon() }
}
