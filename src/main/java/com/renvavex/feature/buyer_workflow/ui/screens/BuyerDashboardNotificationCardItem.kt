/*
 * Shows a full-width, clickable card tinted with the theme's secondaryContainer color that calls
 * onNotificationPurchase when tapped. It passes the shared dashboard state holder to
 * BuyerDashboardNotificationCardContent, which draws the card's body. A 16 dp spacer follows
 * within the same list item.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardState

internal class BuyerDashboardNotificationCardItem(
    private val onNotificationPurchase: () -> Unit,
    private val uiState: State<BuyerDashboardState>,
) {
    @Composable
    fun LazyItemScope.Content() {
        val highActivityCardModifier = Modifier.fillMaxWidth()
        // The colors are looked up from MaterialTheme on each composition, so they follow theme
        // changes.
        val highActivityCardColors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        )
        Card(
            onClick = onNotificationPurchase,
            modifier = highActivityCardModifier,
            colors = highActivityCardColors,
        ) {
            BuyerDashboardNotificationCardContent(uiState)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
