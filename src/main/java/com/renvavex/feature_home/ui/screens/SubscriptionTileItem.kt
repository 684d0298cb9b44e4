/*
 * Holds a navigation callback and, inside a lazy grid item, emits one GridActionTile titled
 * Subscription with the CreditCard icon on the primaryContainer colour.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class SubscriptionTileItem(
    private val onNavigateToSubscription: () -> Unit
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        GridActionTile(
            title = "Subscription",
            icon = Icons.Default.CreditCard,
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            onClick = onNavigateToSubscription
        )
    }
}
