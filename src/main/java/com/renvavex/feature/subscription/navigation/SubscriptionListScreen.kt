/*
 * Shows a scrollable list of subscriptions read from a Hilt-provided SubscriptionViewModel's UI
 * state, followed by one subscribe button. Tapping a card passes that subscription's id to
 * onSubscriptionClick, and the button passes a fixed plan id string to onSubscribe. The screen
 * keeps no state of its own and recomposes whenever uiState emits.
 */
package com.renvavex.feature.subscription.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.subscription.ui.SubscriptionViewModel

@Composable
fun SubscriptionListScreen(
    onSubscriptionClick: (String) -> Unit,
    onSubscribe: (String) -> Unit
) {
    val viewModel: SubscriptionViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val subscriptions = uiState.subscriptions
    
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each subscription becomes one card, so an empty list leaves only the button on screen.
        items(subscriptions) { subscription ->
            com.renvavex.feature.subscription.ui.components.SubscriptionCard(
                subscription = subscription,
                onClick = { onSubscriptionClick(subscription.id) }
            )
        }
        
        // The button is the last lazy item, so it scrolls with the list and always sits after
        // every card.
        item {
            Button(
                onClick = { onSubscribe("premium_plan_id") },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Subscribe to Premium")
            }
        }
    }
}
