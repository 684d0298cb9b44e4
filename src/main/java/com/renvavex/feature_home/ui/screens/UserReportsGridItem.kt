/*
 * Builds the User Reports home-grid tile, giving GridActionTile a fixed label, report icon,
 * surfaceVariant colour and the stored navigation callback.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class UserReportsGridItem(
    private val onNavigateToUserReports: () -> Unit
) {
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            title = "User Reports",
            icon = Icons.Default.ReportProblem,
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            onClick = onNavigateToUserReports
        )
    }
}
