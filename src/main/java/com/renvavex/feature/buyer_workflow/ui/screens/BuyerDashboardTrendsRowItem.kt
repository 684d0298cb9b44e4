/*
 * Builds a full-width row of two outlined buttons, separated by 12 dp with 12 dp of bottom
 * padding. The first button calls onNavigateToPriceTrends and the second calls
 * onNavigateToSubscriptions. The layout matches the AI matching button row; only the callbacks and
 * the ButtonContent9 and ButtonContent10 contents differ.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BuyerDashboardTrendsRowItem(
    private val onNavigateToPriceTrends: () -> Unit,
    private val onNavigateToSubscriptions: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // With weight 1f on each button, the two always get equal widths, however wide their
            // contents measure.
            OutlinedButton(
                onClick = onNavigateToPriceTrends,
                modifier = Modifier.weight(1f),
            ) { ButtonContent9() }
            OutlinedButton(
                onClick = onNavigateToSubscriptions,
                modifier = Modifier.weight(1f),
            ) { ButtonContent10() }
        }
    }
}
