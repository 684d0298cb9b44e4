/*
 * Shows demand analytics for the selected category, using state collected from the view model. On
 * entry, on a category change and on refresh it sends a load event. Once analytics are held it
 * lays out a summary, a trend card, a forecast chart, seasonal patterns and per-location cards
 * from that one analytics object. ForecastBar, StatItem and StatusChip are the small pieces those
 * sections are built from. When the state sets the upsell flag, a subscription dialog is drawn
 * over the content, and either of its buttons clears the flag and leaves the screen.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.usecases.GateState
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel
import com.renvavex.ui.components.SubscriptionUpsellDialog

@Composable
fun DemandAnalyticsScreen(
    onNavigateBack: () -> Unit,
    viewModel: BuyerInsightsViewModel = hiltViewModel()
) {
    // collectAsState turns the view model's state stream into Compose state, so each new value
    // recomposes this screen and the delegate always reads the latest one.
    val uiState by viewModel.uiState.collectAsState()

    // The key is the selected category, so this runs when the screen enters composition and
    // when the category changes, not on every recomposition. Refresh sends the same event again.
    LaunchedEffect(uiState.selectedCategory) {
        viewModel.onEvent(BuyerInsightsEvent.LoadAnalytics(uiState.selectedCategory))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Demand Analytics") },
                navigationIcon = {
                    IconButton(onNavigateBack) {
                        Icon(Icons.Default.ArrowBack, "Back")
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.onEvent(BuyerInsightsEvent.LoadAnalytics(uiState.selectedCategory)) }) {
                        Icon(Icons.Default.Refresh, "Refresh")
                    }
                }
            )
        }
    ) { padding ->
        if (uiState.isLoading && uiState.analytics == null) {
            // Reached only while loading with no analytics held yet, so a refresh after data has
            // arrived keeps the old content on screen instead of swapping it for this spinner.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            // When not loading and analytics is still null, nothing is drawn under the top bar;
            // the body stays empty rather than showing a message.
            uiState.analytics?.let { data ->
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item {
                        Card(shape = MaterialTheme.shapes.large) {
                            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                                // Both numbers are shown through plain toString, so the average
                                // price appears with no rounding, currency or locale formatting.
                                StatItem("Active Buyers", data.activeBuyerCount.toString())
                                VerticalDivider()
                                StatItem("Avg. Price", data.averagePrice.toString())
                            }
                        }
                    }

                    item { Text("Category Trends", style = MaterialTheme.typography.titleMedium, color = Color.Green) }
                    item {
                        Card {
                            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                Column {
                                    Text(uiState.selectedCategory, fontWeight = FontWeight.Bold)
                                    // The enum constant's name is shown exactly as declared, and
                                    // the arrow icon next to it is the same upward arrow whatever
                                    // the direction is.
                                    Text("Trend: ${data.trendDirection.name}", color = Color.Green, style = MaterialTheme.typography.labelSmall)
                                }
                                Icon(Icons.Default.ArrowDropUp, null, tint = Color.Green)
                            }
                        }
                    }

                    item { Text("Monthly Demand Forecast", style = MaterialTheme.typography.titleMedium, color = Color.Green) }
                    item {
                        Card {
                            // The fixed 180dp height is the space that each ForecastBar's
                            // fillMaxHeight fraction is measured against, and bottom alignment
                            // makes the bars rise from a shared baseline.
                            Row(Modifier.fillMaxWidth().padding(16.dp).height(180.dp), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Bottom) {
                                // Each month's predicted buyer count is drawn against today's active
                                // buyer count, which serves as the comparison value for the bar colour.
                                data.forecast.forEach { ForecastBar(it.month, it.predictedBuyerCount, data.activeBuyerCount) }
                            }
                        }
                    }

                    item { Text("Seasonal Patterns", style = MaterialTheme.typography.titleMedium, color = Color.Green) }
                    item {
                        // All seasonal insights sit in one lazy item, unlike the locations below,
                        // so they are composed together as soon as this section comes into view.
                        data.seasonalInsights.forEach { trend ->
                            ListItem(
                                headlineContent = { Text(trend.peakMonth, fontWeight = FontWeight.Medium) },
                                supportingContent = { Text(trend.description) },
                                trailingContent = { StatusChip(active = trend.trend.equals("Spiking", true), label = trend.trend) }
                            )
                        }
                    }

                    item { Text("Demand by Location", style = MaterialTheme.typography.titleMedium, color = Color.Green) }
                    // Each location is its own lazy item, so a long list is composed only as
                    // it scrolls into view.
                    items(data.topLocations) { demand ->
                        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                            ListItem(
                                headlineContent = { Text(demand.locationName) },
                                supportingContent = { Text("Avg. quantity: ${demand.averageQuantity}, avg. price: ${demand.averagePrice}") },
                                leadingContent = { Icon(Icons.Default.PriorityHigh, null, tint = MaterialTheme.colorScheme.error) },
                                trailingContent = { Text("${demand.buyerCount} buyers", fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.error) }
                            )
                        }
                    }
                }
            }
        }
    }

    // The dialog is emitted after the Scaffold, so it draws above the screen content and stays up
    // for as long as the flag stays set.
    if (uiState.showAnalyticsUpsell) {
        // Both callbacks do the same thing: they send DismissUpsell first so the flag is cleared,
        // then navigate back. No upgrade is started from this screen.
        SubscriptionUpsellDialog(
            gateState = GateState(false, uiState.currentTariff, NotificationTariff.PLATINUM),
            featureName = "Demand Analytics",
            onDismiss = { viewModel.onEvent(BuyerInsightsEvent.DismissUpsell); onNavigateBack() },
            onUpgrade = { viewModel.onEvent(BuyerInsightsEvent.DismissUpsell); onNavigateBack() }
        )
    }
}

@Composable
fun ForecastBar(month: String, predicted: Int, current: Int) {
    // The prediction is divided by 600 as a float, then clamped to the range 0.1 to 1 of the
    // available height. For example, 300 gives 0.5, 900 is capped at 1, and 0 or a negative value
    // gives 0.1, so a bar never disappears.
    val heightFactor = (predicted / 600f).coerceIn(0.1f, 1f)
    // Each bar column takes a fixed 40dp width, so the row's SpaceAround spreads the columns out
    // but does not resize them.
    Column(Modifier.width(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The bar uses the primary colour only when the prediction is strictly above the current
        // value; equal or lower values use the outline colour.
        Box(Modifier.width(24.dp).fillMaxHeight(heightFactor).background(if (predicted > current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.extraSmall))
        // The spacer keeps the month label 4dp below the bar, so a bar at full height does not
        // touch its text.
        Spacer(Modifier.height(4.dp))
        Text(month, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun StatItem(label: String, value: String) {
    // The label sits above the value and both are start-aligned, so the two summary stats line up
    // on their left edges on either side of the divider.
    Column(horizontalAlignment = Alignment.Start) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * A small label chip, filled when active.
 */
@Composable
fun StatusChip(active: Boolean, label: String) {
    // The background is applied before the padding, so the coloured rounded shape also covers the
    // 8dp and 2dp space around the text.
    Text(
        label,
        style = MaterialTheme.typography.labelSmall,
        color = if (active) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier
            .background(
                if (active) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                MaterialTheme.shapes.small
            )
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
