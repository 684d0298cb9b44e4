/*
 * Lays out a full-width row of two outlined buttons, with 12 dp between them and 12 dp below. The
 * first button calls onNavigateToAiMatching and the second calls onPostRequirement. The class only
 * stores these two callbacks. Content extends LazyItemScope, so it can only be called inside a
 * lazy list item.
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

internal class BuyerDashboardButtonsRowItem(
    private val onNavigateToAiMatching: () -> Unit,
    private val onPostRequirement: () -> Unit,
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
            // Each button has weight 1f, so the two split the width left after the gap equally: a
            // 300 dp row gives each button 144 dp.
            OutlinedButton(
                onClick = onNavigateToAiMatching,
                modifier = Modifier.weight(1f),
            ) { ButtonContent7() }
            OutlinedButton(
                onClick = onPostRequirement,
                modifier = Modifier.weight(1f),
            ) { ButtonContent8() }
        }
    }
}
