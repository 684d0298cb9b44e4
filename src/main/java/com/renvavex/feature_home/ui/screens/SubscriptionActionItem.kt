/*
 * Builds the fixed Subscription tile for a lazy grid; as a LazyGridItemScope extension, it is
 * callable only within grid item content.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LazyGridItemScope.SubscriptionActionItem(
    onNavigateToSubscription: () -> Unit
) {
    // Using primaryContainer, unlike the Location tile's surfaceVariant, sets this tile apart.
    GridActionTile(
        title = "Subscription",
        icon = Icons.Default.Stars,
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        onClick = onNavigateToSubscription
    )
}
