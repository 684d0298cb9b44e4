/*
 * Supplies a refresh button for a row, such as a top bar's action area. Tapping it invokes a
 * LoanManagementLoadDataAction, which calls loadData on the given view model. The private icon
 * helper carries the description "Actualizar".
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.LoanManagementTopAction(viewModel: LoanManagementViewModel) {
    IconButton(onClick = LoanManagementLoadDataAction(viewModel)) { LoanManagementRefreshIcon() }
}

@Composable
private fun LoanManagementRefreshIcon() {
    Icon(Icons.Default.Refresh, "Actualizar")
}
