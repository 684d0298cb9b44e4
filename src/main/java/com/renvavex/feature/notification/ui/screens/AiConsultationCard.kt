package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.feature.notification.domain.models.NotificationSortCriterion
import com.renvavex.feature.notification.ui.CheckoutStatus
import com.renvavex.feature.notification.ui.NotificationState
import com.renvavex.feature.notification.ui.NotificationViewModel

/**
 * The AI screening of deal notifications: its summary, the sort criteria and the one-tap checkout
 * of the top deal.
 */
@Composable
internal fun AiConsultationCard(
    state: State<NotificationState>,
    viewModel: NotificationViewModel,
) {
    val current = state.value
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("AI deal screening", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        current.aiConsultationSummary?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            FilterChip(
                selected = current.selectedCriterion == NotificationSortCriterion.MAXIMIZE_PROFIT,
                onClick = MaximizeProfitSortAction(viewModel),
                label = { Text("Profit") }
            )
            FilterChip(
                selected = current.selectedCriterion == NotificationSortCriterion.LOWEST_PRICE,
                onClick = LowestPriceSortAction(viewModel),
                label = { Text("Lowest price") }
            )
            FilterChip(
                selected = current.selectedCriterion == NotificationSortCriterion.NEAREST_LOCATION,
                onClick = NearestLocationSortAction(viewModel),
                label = { Text("Nearest") }
            )
            FilterChip(
                selected = current.selectedCriterion == NotificationSortCriterion.HIGHEST_CONFIDENCE,
                onClick = HighestConfidenceSortAction(viewModel),
                label = { Text("Confidence") }
            )
        }
        current.topAnalyzedDeals.firstOrNull()?.let { topDeal ->
            Text("${topDeal.badgeLabel} ${topDeal.commodityName} · ${topDeal.location}", style = MaterialTheme.typography.bodyMedium)
            Text(topDeal.recommendationReason, style = MaterialTheme.typography.bodySmall)
            Button(
                onClick = StartSeamlessCheckoutAction(viewModel, topDeal),
                enabled = current.checkoutStatus == CheckoutStatus.IDLE,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("One-tap checkout")
            }
        }
        current.checkoutPaymentUrl?.let { Text("Payment: $it", style = MaterialTheme.typography.bodySmall) }
    }
}
