/*
 * Renders one lazy list item: an ActionCard for quality reviews that calls onNavigateToQuality
 * when clicked, then a 12 dp spacer so the gap moves with the card.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BuyerDashboardQualityItem(
    private val onNavigateToQuality: () -> Unit,
) {
    /**
     * Content is an extension on LazyItemScope, so it can only be called where such a receiver is
     * in scope, as inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        ActionCard(
            title = "Quality Reviews",
            description = "View supplier ratings and feedback from other buyers",
            icon = Icons.Filled.Stars,
            onClick = onNavigateToQuality,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
