/*
 * Holds a subscription navigation callback and, when invoked from a lazy grid item, draws a tile
 * whose click runs that callback, coloured by the theme's primary container.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class SubscriptionGridItem(private val onNavigateToSubscription: () -> Unit) {

    /**
     * It must be composable because it reads MaterialTheme.colorScheme, which resolves only during
     * composition.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        with(scope) {
            GridActionTile(
                title = "My Subscription",
                icon = Icons.Default.Stars,
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                onClick = onNavigateToSubscription
            )
        }
    }
}
