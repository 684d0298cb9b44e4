/*
 * Builds the rows of the buyer insights lazy list as a function object that can be passed wherever
 * a LazyListScope content lambda is expected. It adds rows in a fixed order: an optional
 * active-subscriptions row, a status row, a category picker, and two subscription tier cards. Each
 * row reads uiState.value while it composes, so the rows follow the current state. User choices
 * are not handled here; they are sent to the view model as BuyerInsightsEvent values through
 * onEvent.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsState
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel
import com.renvavex.ui.components.RenvavexDropdown

/**
 * hasTier2 and both navigation callbacks are only passed on to ActiveSubscriptionsItem, so they
 * have no effect when isSubscribed is false.
 */
internal class BuyerInsightsLazyContent(
    private val isSubscribed: Boolean,
    private val uiState: State<BuyerInsightsState>,
    private val onNavigateToAnalytics: Function0<Unit>,
    private val hasTier2: Boolean,
    private val onNavigateToAlerts: Function0<Unit>,
    private val viewModel: BuyerInsightsViewModel
) : Function1<LazyListScope, Unit> {
    /**
     * The parameter named LazyColumn is the list scope, and each item call appends one row in the
     * order written.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        // When not subscribed, the list starts with the status row instead.
        if (isSubscribed) {
            LazyColumn.item {
                ActiveSubscriptionsItem(
                    uiState = uiState,
                    onNavigateToAnalytics = onNavigateToAnalytics,
                    hasTier2 = hasTier2,
                    onNavigateToAlerts = onNavigateToAlerts
                )
            }
        }

        LazyColumn.item {
            StatusItem(isSubscribed = isSubscribed)
        }

        LazyColumn.item {
            Text("Select Category for Insights", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            // Only the names are shown, and blank names are dropped so they cannot be picked; for
            // example, the names "Textiles", " " and "Coffee" give two entries.
            val categories = uiState.value.availableCategories.map { it.name }.filter { it.isNotBlank() }
            // The callback maps the picked name back to a category with find. If several
            // categories share a name, the first one wins, and a name that matches nothing sends
            // no event.
            RenvavexDropdown(
                items = categories,
                selectedItem = uiState.value.selectedCategoryName,
                onItemSelected = { name ->
                    val selected = uiState.value.availableCategories.find { it.name == name }
                    if (selected != null) {
                        viewModel.onEvent(BuyerInsightsEvent.SelectCategory(selected))
                    }
                },
                label = "Economic Sector",
                placeholder = "Select Sector"
            )
        }

        // The category for Subscribe is read from uiState.value when the button is clicked, not
        // when the card is composed, so it is whatever is selected at that moment.
        LazyColumn.item {
            SubscriptionTierCard(
                        title = "Tier 1: Demand Analytics",
                        price = "ETB 200 / month",
                        features = listOf(
                                "Active buyer count by region",
                                "Price trends & expectations",
                                "Quantity demand distribution",
                                "Top cities breakdown"
                        ),
                        icon = Icons.Default.Analytics,
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        isLoading = uiState.value.isLoading,
                        buttonText = "Subscribe to Analytics",
                        onClick = {
                            viewModel.onEvent(
                                    BuyerInsightsEvent.Subscribe(
                                            uiState.value.selectedCategory,
                                            BuyerInsightsTier.ANALYTICS
                                    )
                            )
                        }
                )
        }

        // This card differs from the Tier 1 card only in its text, its icon, the primaryContainer
        // colour, isFeatured = true and the MATCH_ALERTS tier. Both cards show the same isLoading
        // value.
        LazyColumn.item {
            SubscriptionTierCard(
                        title = "Tier 2: Match Alerts (Pro)",
                        price = "ETB 500 / month",
                        features = listOf(
                                "Everything in Tier 1",
                                "Real-time Buyer Match Alerts",
                                "Send Direct Offers to Buyers",
                                "Priority Matching"
                        ),
                        icon = Icons.Default.NotificationsActive,
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        isLoading = uiState.value.isLoading,
                        buttonText = "Subscribe to Pro Alerts",
                        isFeatured = true,
                        onClick = {
                            viewModel.onEvent(
                                    BuyerInsightsEvent.Subscribe(
                                            uiState.value.selectedCategory,
                                            BuyerInsightsTier.MATCH_ALERTS
                                    )
                            )
                        }
                )
        }
    }
}
