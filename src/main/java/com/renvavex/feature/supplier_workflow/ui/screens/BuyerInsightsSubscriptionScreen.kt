/*
 * Builds the buyer-insights screen for suppliers from BuyerInsightsViewModel's state. It derives
 * two flags, isSubscribed (any subscription at all) and hasTier2 (any MATCH_ALERTS tier). It
 * passes them, the State object itself, the navigation callbacks and the view model to
 * BuyerInsightsLazyContent, and that call's result becomes the list's content. Three internal
 * composables follow. The first lists active subscriptions with their navigation buttons. The
 * second prints a one-line subscription status. The third draws one tier's price, features and
 * subscribe button, which is disabled while a request is loading.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsState
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel

/**
 * Buyer-insights tiers for suppliers: pick a sector, subscribe to demand analytics (tier 1) or to
 * buyer match alerts (tier 2), and open what an active subscription gives.
 */
@Composable
fun BuyerInsightsSubscriptionScreen(
    onNavigateBack: () -> Unit,
    onNavigateToAnalytics: () -> Unit,
    onNavigateToAlerts: () -> Unit,
    viewModel: BuyerInsightsViewModel = hiltViewModel()
) {
    // The State is kept, not delegated, so it can be handed to children, which read .value
    // themselves and so observe later updates.
    val uiState = viewModel.uiState.collectAsState()
    val isSubscribed = uiState.value.subscriptions.isNotEmpty()
    // Only a MATCH_ALERTS subscription sets hasTier2. A list holding only another tier makes
    // isSubscribed true and hasTier2 false.
    val hasTier2 = uiState.value.subscriptions.any { it.tier == BuyerInsightsTier.MATCH_ALERTS }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Buyer Insights") },
                navigationIcon = { SupplierOrderBackButton(onNavigateBack) }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // The error sits above the list and outside it, so it does not scroll away with the
            // items.
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // BuyerInsightsLazyContent is called during composition with the six values, and
            // whatever it returns is used as the LazyColumn's content.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = BuyerInsightsLazyContent(isSubscribed, uiState, onNavigateToAnalytics, hasTier2, onNavigateToAlerts, viewModel)
            )
        }
    }
}

/**
 * The active subscriptions and the screens they open.
 */
@Composable
internal fun ActiveSubscriptionsItem(
    uiState: State<BuyerInsightsState>,
    onNavigateToAnalytics: () -> Unit,
    hasTier2: Boolean,
    onNavigateToAlerts: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Active subscriptions", style = MaterialTheme.typography.titleMedium)
            // One line per subscription. For example, category "Coffee" on MATCH_ALERTS at a fee
            // of 500 reads "Coffee: MATCH_ALERTS (500 ETB / month)".
            uiState.value.subscriptions.forEach { subscription ->
                Text("${subscription.category}: ${subscription.tier.name} (${subscription.monthlyFee} ETB / month)")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Demand Analytics is offered for any active subscription, while Match Alerts
                // needs hasTier2.
                OutlinedButton(onClick = onNavigateToAnalytics) { Text("Demand Analytics") }
                if (hasTier2) {
                    OutlinedButton(onClick = onNavigateToAlerts) { Text("Match Alerts") }
                }
            }
        }
    }
}

/**
 * One status line, chosen by isSubscribed alone.
 */
@Composable
internal fun StatusItem(isSubscribed: Boolean) {
    Text(
        if (isSubscribed) "Your buyer insights subscription is active." else "You have no buyer insights subscription yet.",
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * One subscription tier: its price, features and the subscribe button.
 */
@Composable
internal fun SubscriptionTierCard(
    title: String,
    price: String,
    features: List<String>,
    icon: ImageVector,
    containerColor: Color,
    isLoading: Boolean,
    buttonText: String,
    isFeatured: Boolean = false,
    onClick: () -> Unit
) {
    // containerColor lets each tier card carry its own background.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(icon, contentDescription = null)
                Text(title, style = MaterialTheme.typography.titleMedium)
            }
            // isFeatured defaults to false, so the "Recommended" label appears only when a caller
            // asks for it.
            if (isFeatured) {
                Text("Recommended", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }
            Text(price, style = MaterialTheme.typography.titleSmall)
            features.forEach { Text("• $it") }
            // The button is disabled while isLoading is true. Its content comes from
            // TierButtonContent, invoked with the button's RowScope as receiver.
            Button(
                onClick = onClick,
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth(),
                content = { TierButtonContent(isLoading, buttonText).invoke(this) }
            )
        }
    }
}
