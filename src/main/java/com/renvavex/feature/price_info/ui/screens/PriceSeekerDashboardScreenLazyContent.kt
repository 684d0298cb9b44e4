/*
 * Adds three cards to a lazy list, in call order: a full-width trends card, then two clickable
 * cards that run onSubscribeToCategories and onNavigateToSavedAlerts.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.renvavex.feature.price_info.ui.viewmodels.PriceTrendState

class PriceSeekerDashboardScreenLazyContent(private val onNavigateToTrends: () -> Unit, private val uiState: State<PriceTrendState>, private val onSubscribeToCategories: () -> Unit, private val onNavigateToSavedAlerts: () -> Unit) {
    /**
     * Call this from a lazy list's content block; each item call adds one entry, so reordering the
     * calls reorders the cards.
     */
    operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // This card has no onClick of its own; its content object gets the trends callback and
            // the State holder itself, not a read value.
            Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer), content = PriceSeekerDashboardScreenTrendsContent(onNavigateToTrends, uiState))
        }
        lazyColumn.item {
            Card(onClick = onSubscribeToCategories, content = ComposableSingletonsPriceSeekerDashboardScreen.lambda_12)
        }
        lazyColumn.item {
            Card(onClick = onNavigateToSavedAlerts, content = ComposableSingletonsPriceSeekerDashboardScreen.lambda_17)
        }
    }
}
