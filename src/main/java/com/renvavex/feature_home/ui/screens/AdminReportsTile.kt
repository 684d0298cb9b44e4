/*
 * Builds a Reports tile for a lazy grid by passing a fixed title, assessment icon and surface
 * variant color to GridActionTile.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * As a LazyGridItemScope extension, it can be called only from within grid item content.
 */
@Composable
fun LazyGridItemScope.AdminReportsTile(
    onNavigateToReports: () -> Unit
) = GridActionTile(
    title = "Reports",
    icon = Icons.Default.Assessment,
    containerColor = MaterialTheme.colorScheme.surfaceVariant,
    onClick = onNavigateToReports
)
