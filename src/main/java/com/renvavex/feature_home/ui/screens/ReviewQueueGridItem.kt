/*
 * Builds the Review Queue home-grid tile, passing GridActionTile a fixed two-word label, review
 * icon, secondaryContainer colour and the stored navigation callback.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * It holds no state besides the callback, so one instance can be composed repeatedly without
 * anything to reset.
 */
class ReviewQueueGridItem(
    private val onNavigateToReviewQueue: () -> Unit
) {
    @Composable
    fun LazyGridItemScope.Content() {
        GridActionTile(
            title = "Review Queue",
            icon = Icons.Default.RateReview,
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            onClick = onNavigateToReviewQueue
        )
    }
}
